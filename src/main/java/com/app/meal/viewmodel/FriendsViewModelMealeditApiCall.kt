/*
 * Sends a MealeditBody through tocApi.Mealedit. The result carries untyped data (Any), and any
 * thrown error becomes a ResponseResult built from -1.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.MealeditBody
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun mealeditApiCall(
    body: MealeditBody?,
): ResponseResult<Any> = try {
    HttpUtils.tocApi.Mealedit(
        body = body,
    )
} catch (e: Throwable) {
    apiErrorResult(e)
}

/**
 * The last branch uses the exception's message and falls back to its toString when the message is
 * null.
 */
private fun <T> apiErrorResult(e: Throwable): ResponseResult<T> = when (e) {
    is UnknownHostException -> ResponseResult(-1, "网络异常")
    is ConnectException -> ResponseResult(-1, "网络异常")
    is SocketException -> ResponseResult(-1, "服务异常")
    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
    else -> ResponseResult(-1, e.message ?: e.toString())
}
