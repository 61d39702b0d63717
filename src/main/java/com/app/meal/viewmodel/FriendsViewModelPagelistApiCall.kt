/*
 * Two suspend functions request a page of the list from tocApi.pagelist1, one filtered by
 * userName2 and userMobile2 and one by userName2 only. Both turn thrown errors into a
 * ResponseResult built from -1 and a message, using the same four exception cases. The first goes
 * through the private apiErrorResult, and the second repeats that mapping inline.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.PagelistEntity
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun pagelistApiCall(
    pageNum: Int,
    pageSize: Int,
    userName2: String?,
    userMobile2: String?,
): ResponseResult<PagelistEntity.DataBean> = try {
    HttpUtils.tocApi.pagelist1(
        pageNum = pageNum,
        pageSize = pageSize,
        userName2 = userName2,
        userMobile2 = userMobile2,
    )
} catch (e: Throwable) {
    apiErrorResult(e)
}

/**
 * This function is internal, so it is visible only within its module. It has no declared return
 * type, so each catch branch below names the type parameter itself.
 */
internal suspend fun friendsViewModelPagelistApiCall(
    pageNum: Int,
    pageSize: Int,
    userName2: String?,
) =
    try {
        // Arguments are passed by position, and no mobile filter is given in this call.
        HttpUtils.tocApi.pagelist1(pageNum, pageSize, userName2)
    } catch (e: Throwable) {
        when (e) {
            is UnknownHostException -> {
                ResponseResult<PagelistEntity.DataBean>(-1, "网络异常")
            }
            is ConnectException -> {
                ResponseResult<PagelistEntity.DataBean>(-1, "网络异常")
            }
            is SocketException -> {
                ResponseResult<PagelistEntity.DataBean>(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                ResponseResult<PagelistEntity.DataBean>(-1, "响应超时")
            }
            else -> {
                ResponseResult<PagelistEntity.DataBean>(-1, e.message ?: e.toString())
            }
        }
    }

private fun <T> apiErrorResult(e: Throwable): ResponseResult<T> = when (e) {
    is UnknownHostException -> ResponseResult(-1, "网络异常")
    is ConnectException -> ResponseResult(-1, "网络异常")
    is SocketException -> ResponseResult(-1, "服务异常")
    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
    else -> ResponseResult(-1, e.message ?: e.toString())
}
