/*
 * Fetches the friend list for a meal code, mapping any thrown error to a ResponseResult with code
 * -1 and a message instead of letting it propagate.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.UserListEntity
import com.app.meal.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope

/**
 * DESC : 好友列表
 */
suspend fun CoroutineScope.friendsViewModelUserlistApiCall(
    mealCode: String?
): ResponseResult<List<UserListEntity.DataDTO>> = try {
    HttpUtils.tocApi.userlist(mealCode)
} catch (e: Throwable) {
    // ConnectException is a SocketException subclass, so it must be matched first to read as a
    // network error.
    when (e) {
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        is ConnectException -> ResponseResult(-1, "网络异常")
        is SocketException -> ResponseResult(-1, "服务异常")
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        else -> ResponseResult(-1, e.message ?: e.toString())//剩下的异常直接抛出message
    }

}
