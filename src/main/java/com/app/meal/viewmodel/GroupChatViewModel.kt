/*
 * Loads group information for a group code on the IO dispatcher, turning any failure into a
 * ResponseResult with code -1 and a short message.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.GoupviewEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 群聊
 */
class GroupChatViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access from the application instance, which must already be set by then.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    /**
     * 馆信息
     */
    suspend fun groupview(
        groupCode: String
    ): ResponseResult<GoupviewEntity.DataDTO?> = withContext(Dispatchers.IO) {
        try {

            HttpUtils.tocApi.groupview(groupCode)
        } catch (e: Throwable) {
            // Matching order matters: a ConnectException is also a SocketException, so swapping
            // those branches would report it as a service error.
            when (e) {
                is UnknownHostException -> ResponseResult(-1, "网络异常")
                is ConnectException -> ResponseResult(-1, "网络异常")
                is SocketException -> ResponseResult(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                else -> ResponseResult(-1, e.message ?: e.toString())//剩下的异常直接抛出message
            }
        }

    }
}
