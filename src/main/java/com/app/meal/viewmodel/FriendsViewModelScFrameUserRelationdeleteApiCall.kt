/*
 * Deletes a user relation by user code in the same way as the relieve call: errors never
 * propagate, and each one becomes a ResponseResult<Any> with code -1.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal suspend fun friendsViewModelScFrameUserRelationdeleteApiCall(
    userCode: String?,
) =
    try {
        HttpUtils.tocApi.scFrameUserRelationdelete(userCode)
    } catch (e: Throwable) {
        // SocketTimeoutException is not a SocketException, so it reaches its own branch; only the
        // ConnectException branch depends on coming before the SocketException one.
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
                ResponseResult<Any>(-1, e.message ?: e.toString())
            }
        }
    }
