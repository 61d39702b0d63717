/*
 * Profile-centre calls on Dispatchers.IO that call HttpUtils.tocApi directly in try/catch, without
 * apiCall. Any Throwable goes through the private error function, which maps known network
 * exception types to fixed messages.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.entity.ScFrameUserVipApplyviewEntity
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 个人中心. Every call returns a ResponseResult with code -1 and a message on failure instead of
 * throwing.
 */
class MineViewModel(application: Application) : BaseViewModel(application) {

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
     * applyType goes to tocApi unchanged and chooses which application's detail comes back.
     */
    suspend fun scFrameUserVipApplyview(applyType: String): ResponseResult<ScFrameUserVipApplyviewEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.scFrameUserVipApplyview(applyType)
            } catch (e: Throwable) {
                error(e)
            }
        }
    }

    /**
     * ConnectException extends SocketException, so its arm must stay before the SocketException
     * arm. SocketTimeoutException is not a SocketException, so its arm is reached. Other errors
     * fall back to their message, or toString() when the message is null.
     */
    private fun <T> error(e: Throwable): ResponseResult<T> = when (e) {
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        is ConnectException -> ResponseResult(-1, "网络异常")
        is SocketException -> ResponseResult(-1, "服务异常")
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        else -> ResponseResult(-1, e.message ?: e.toString())
    }
}
