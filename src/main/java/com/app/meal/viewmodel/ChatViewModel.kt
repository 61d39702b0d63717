/*
 * Wraps five remote calls made through HttpUtils.tocApi as suspend functions that run on the IO
 * dispatcher: uploadfile, blackadd, blackliststatus, remarks and relationUserInfo. Each passes its
 * argument to the matching tocApi call and returns that call's ResponseResult unchanged on
 * success. If the call throws, the error is turned into a ResponseResult with code -1 and a
 * message, so callers branch on the code rather than catch exceptions. The functions share no
 * state and can be called in any order.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.RelationUserInfoEntity
import com.app.meal.entity.RemarksBody
import com.app.meal.entity.UploadFileEntity
import com.app.meal.http.HttpUtils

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
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Declares no fields, so every method depends only on its argument and on HttpUtils.tocApi.
 */
class ChatViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Creating the File and its request body does not read the file. Its bytes are read only when
     * the request is sent inside the try, so read errors end up in the catch mapping.
     */
    suspend fun uploadfile(path: String): ResponseResult<UploadFileEntity.DataBean> {

        val file = File(path)
        val requestFile: RequestBody = file.asRequestBody("application/octet-stream".toMediaType())
        // Sends the file as the multipart form field "file", using the file's own name as the
        // filename. For example, the path "/sdcard/a/photo.jpg" gives the filename "photo.jpg".
        val multipartBody = MultipartBody.Part.createFormData("file",file.name,requestFile)
        return withContext(Dispatchers.IO){
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.filetoAliyunOSS2(multipartBody)
                } catch (e: Throwable) {
                    // Branch order matters here. ConnectException is a subclass of
                    // SocketException, so it has to be tested before SocketException to get its
                    // own message. SocketTimeoutException does not extend SocketException, so its
                    // branch is still reached. Any other error uses its message, or toString()
                    // when the message is null.
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }

    }

    /**
     * Uses the same error mapping as uploadfile. On success, the payload comes back untyped as
     * Any, for the caller to interpret.
     */
    suspend fun blackadd(userCode2: String): ResponseResult<Any> {
        return withContext(Dispatchers.IO){
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.blackadd(userCode2)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }

    }
    /**
     * Returns the server's status reply for userCode as an untyped payload. Failures become code
     * -1 results.
     */
    suspend fun blackliststatus(userCode: String): ResponseResult<Any> {
        return withContext(Dispatchers.IO){
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.blackliststatus(userCode)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }

    }

    /**
     * Forwards the whole RemarksBody without checking it first. Any validation is left to the
     * server's reply.
     */
    suspend fun remarks(body: RemarksBody): ResponseResult<Any> {
        return withContext(Dispatchers.IO){
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.remarks(body)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }

    }

    /**
     * Same pattern, but the success payload is typed as RelationUserInfoEntity.DataDTO.
     */
    suspend fun relationUserInfo(userCode: String): ResponseResult<RelationUserInfoEntity.DataDTO> {
        return withContext(Dispatchers.IO){
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.relationUserInfo(userCode)
                } catch (e: Throwable) {
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }

    }





}
