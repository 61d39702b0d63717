/*
 * Fetches a string list for a given type through HttpUtils.tocApi on the IO dispatcher, and turns
 * a failed request into a ResponseResult with code -1 and a short message instead of letting the
 * error reach the caller.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortTextViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first access, so MyApplication.instance must already be set by then.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }


    /**
     * 按类型请求列表，请求失败时返回带错误信息的结果
     */
    suspend fun MealNormallist(type:String): ResponseResult<List<String>> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.MealNormallist(type)
                } catch (e: Throwable) {
                    // ConnectException is a subclass of SocketException, so its branch must stay
                    // above the SocketException one to keep its own message. Unmatched errors use
                    // their message, or toString() when the message is null.
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1,"网络异常")
                        is ConnectException -> ResponseResult(-1,"网络异常")
                        is SocketException -> ResponseResult(-1,"服务异常")
                        is SocketTimeoutException -> ResponseResult(-1,"响应超时")
                        else -> ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }
    }


}
