/*
 * signIn and signInList run on Dispatchers.IO and call tocApi directly in try/catch, mapping any
 * Throwable through error. viewText instead goes through the base apiCall with no dispatcher
 * switch, so its failures follow apiCall's handling, not error's.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 签到. Every call returns a ResponseResult with code -1 and a message on failure instead of
 * throwing.
 */
class SignInViewModel(application: Application) : BaseViewModel(application) {

    suspend fun signIn(): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                // The payload is untyped (Any), so success is read from the result's code alone.
                HttpUtils.tocApi.signIn()
            } catch (e: Throwable) {
                error(e)
            }
        }
    }

    /** The days ("yyyy-MM-dd") the user signed in on, newest first. */
    suspend fun signInList(): ResponseResult<List<String>> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.signInList()
            } catch (e: Throwable) {
                error(e)
            }
        }
    }

    /** A template text by its code (WebViewAct2). */
    suspend fun viewText(tCode: String) = apiCall { HttpUtils.tocApi.viewText(tCode) }

    /**
     * ConnectException must come before SocketException because it is a subclass;
     * SocketTimeoutException is not a SocketException, so its arm is reached. Other errors use
     * their message, or toString() when the message is null.
     */
    private fun <T> error(e: Throwable): ResponseResult<T> = when (e) {
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        is ConnectException -> ResponseResult(-1, "网络异常")
        is SocketException -> ResponseResult(-1, "服务异常")
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        else -> ResponseResult(-1, e.message ?: e.toString())
    }
}
