/*
 * Sends a GroupaddBody through tocApi.groupadd, and any thrown error becomes a ResponseResult
 * built from -1 instead of an exception.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.GroupaddBody
import com.app.meal.entity.GroupaddEntity
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun groupaddApiCall(
    body: GroupaddBody?,
): ResponseResult<GroupaddEntity.DataDTO> = try {
    // The nullable body is passed on as it is, with no check here.
    HttpUtils.tocApi.groupadd(
        body = body,
    )
} catch (e: Throwable) {
    apiErrorResult(e)
}

/**
 * Private at top level, so the same name in the other files of this package does not clash.
 */
private fun <T> apiErrorResult(e: Throwable): ResponseResult<T> = when (e) {
    is UnknownHostException -> ResponseResult(-1, "网络异常")
    is ConnectException -> ResponseResult(-1, "网络异常")
    is SocketException -> ResponseResult(-1, "服务异常")
    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
    else -> ResponseResult(-1, e.message ?: e.toString())
}
