/*
 * Sends the relieve request for a blacklist code, passed on as given even if null, and maps any
 * failure to a ResponseResult<Any> with code -1 and a message picked by exception type.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal suspend fun friendsViewModelRelieveApiCall(
    blacklistCode: String?,
) =
    try {
        HttpUtils.tocApi.relieve(blacklistCode)
    } catch (e: Throwable) {
        when (e) {
            is UnknownHostException -> {
                ResponseResult<Any>(-1, "网络异常")
            }
            is ConnectException -> {
                ResponseResult<Any>(-1, "网络异常")
            }
            is SocketException -> {
                ResponseResult<Any>(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                ResponseResult<Any>(-1, "响应超时")
            }
            else -> {
                // The toString fallback keeps the message non-null when the exception carries
                // none.
                ResponseResult<Any>(-1, e.message ?: e.toString())
            }
        }
    }
