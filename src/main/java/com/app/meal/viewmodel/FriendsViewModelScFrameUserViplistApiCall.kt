/*
 * Fetches one page of the user list, passing the page number, page size and two nullable strings
 * on unchanged, and turns any failure into a ResponseResult<PagelistEntity.DataBean> with code -1
 * instead of throwing.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.PagelistEntity
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal suspend fun friendsViewModelScFrameUserViplistApiCall(
    pageNum: Int,
    pageSize: Int,
    userName2: String?,
    userMobile2: String?,
) =
    try {
        // No range check is done here, so a zero or negative pageNum or pageSize goes to the
        // server as is.
        HttpUtils.tocApi.scFrameUserViplist(pageNum, pageSize, userName2, userMobile2)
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
