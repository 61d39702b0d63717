/*
 * Sends a MemberaddBody through tocApi.memberadd and gets an untyped (Any) result, catching every
 * Throwable so the caller gets a failed ResponseResult rather than an exception.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.MemberaddBody
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun memberaddApiCall(
    body: MemberaddBody?,
): ResponseResult<Any> = try {
    HttpUtils.tocApi.memberadd(
        body = body,
    )
} catch (e: Throwable) {
    apiErrorResult(e)
}

/**
 * SocketTimeoutException is not a subtype of SocketException, so this branch is still reached even
 * though it comes last of the specific cases.
 */
private fun <T> apiErrorResult(e: Throwable): ResponseResult<T> = when (e) {
    is UnknownHostException -> ResponseResult(-1, "网络异常")
    is ConnectException -> ResponseResult(-1, "网络异常")
    is SocketException -> ResponseResult(-1, "服务异常")
    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
    else -> ResponseResult(-1, e.message ?: e.toString())
}
