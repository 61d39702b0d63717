/*
 * Fetches one page of the blacklist and never lets a thrown error escape: failures come back as a
 * ResponseResult built from -1 and a message.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.BlacklistEntity
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun blacklistApiCall(
    pageNum: Int,
    pageSize: Int,
): ResponseResult<BlacklistEntity.DataDTO> = try {
    HttpUtils.tocApi.blacklist(
        pageNum,
        pageSize,
    )
} catch (e: Throwable) {
    apiErrorResult(e)
}

/**
 * ConnectException is a subclass of SocketException, so its branch must stay above SocketException
 * or it would get the other message.
 */
private fun <T> apiErrorResult(e: Throwable): ResponseResult<T> = when (e) {
    is UnknownHostException -> ResponseResult(-1, "网络异常")
    is ConnectException -> ResponseResult(-1, "网络异常")
    is SocketException -> ResponseResult(-1, "服务异常")
    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
    else -> ResponseResult(-1, e.message ?: e.toString())
}
