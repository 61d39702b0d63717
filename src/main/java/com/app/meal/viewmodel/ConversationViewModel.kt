/*
 * Friend-list screen calls. Each function runs on Dispatchers.IO and calls HttpUtils.tocApi
 * directly inside try/catch, without apiCall. The private error function turns any Throwable into
 * the failure result, so callers branch on the code alone.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.FriendlistEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 会话列表. Every call returns a ResponseResult with code -1 and a message on failure instead of
 * throwing.
 */
class ConversationViewModel(application: Application) : BaseViewModel(application) {

    suspend fun friendlist(pageSize: Int, pageNum: Int, key: String): ResponseResult<FriendlistEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.friendlist(pageSize, pageNum, key)
            } catch (e: Throwable) {
                error(e)
            }
        }
    }

    /**
     * A null _id is passed on to tocApi as is; nothing here checks it.
     */
    suspend fun deletefriend(_id: String?): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.deletefriend(_id)
            } catch (e: Throwable) {
                error(e)
            }
        }
    }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                error(e)
            }
        }
    }

    /**
     * Arm order matters: ConnectException is a subclass of SocketException, so it must come before
     * that arm to get 网络异常. SocketTimeoutException is not a SocketException, so its arm is still
     * reached. Any other error uses its message, or toString() when the message is null.
     */
    private fun <T> error(e: Throwable): ResponseResult<T> = when (e) {
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        is ConnectException -> ResponseResult(-1, "网络异常")
        is SocketException -> ResponseResult(-1, "服务异常")
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        else -> ResponseResult(-1, e.message ?: e.toString())
    }
}
