/*
 * Uploads one file as a multipart form part and turns the outcome into a ResponseResult, so
 * callers get the server's reply or a code -1 result with a message instead of an exception. The
 * part is built on the caller's context, and only the network call runs on the IO dispatcher.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.UploadFileEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VideoSelViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from the application singleton on first access, then cached for this view model.
     */
    val repository: DataRepository by lazy { MyApplication.getInstance().dataRepository }

    //    上传文件
    suspend fun filetoAliyunOSS3(file: File): ResponseResult<UploadFileEntity.DataBean> {
        // The file's contents are read by OkHttp when the body is written, not here.
        val requestBody = RequestBody.create("application/octet-stream".toMediaType(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.filetoAliyunOSS2(part)
            } catch (e: Throwable) {
                // ConnectException extends SocketException, so its branch must stay above the
                // SocketException one or connection failures would get the service message.
                // Unmatched errors fall back to the exception's message, or to its toString when
                // the message is null.
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }
}
