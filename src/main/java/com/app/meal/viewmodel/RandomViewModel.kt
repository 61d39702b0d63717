/*
 * Fetches meal data from the remote API on the IO dispatcher and turns any thrown error into a
 * ResponseResult with code -1 and a short message, so callers always get a result instead of an
 * exception. Both suspend methods use the same error mapping, and only the type of their success
 * payload differs.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.MyApplication
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RandomViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Resolved on first read, so MyApplication.instance must already be set up by then.
     */
    val repository by lazy {
        MyApplication.instance.dataRepository
    }

    //查询所有的日常饮食信息
    suspend fun MealNormallist(type: String): ResponseResult<List<String>> =
        withContext(Dispatchers.IO) {
            // On success the API's ResponseResult is returned unchanged.
            try {
                HttpUtils.tocApi.MealNormallist(type)
            } catch (e: Throwable) {
                // ConnectException is a subclass of SocketException, so it must be checked first,
                // or a refused connection would be reported as a service error.
                when (e) {
                    is UnknownHostException -> {
                        return@withContext ResponseResult(-1, "网络异常")
                    }
                    is ConnectException -> {
                        return@withContext ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        return@withContext ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        return@withContext ResponseResult(-1, "响应超时")
                    }
                    else -> {
                        // If the message is null, toString gives the class name instead.
                        return@withContext ResponseResult(-1, e.message ?: e.toString())
                    }
                }
            }
        }

    suspend fun random(): ResponseResult<String> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.random()
        } catch (e: Throwable) {
            // This uses the same mapping as MealNormallist, so keep the two in step.
            when (e) {
                is UnknownHostException -> {
                    return@withContext ResponseResult(-1, "网络异常")
                }
                is ConnectException -> {
                    return@withContext ResponseResult(-1, "网络异常")
                }
                is SocketException -> {
                    return@withContext ResponseResult(-1, "服务异常")
                }
                is SocketTimeoutException -> {
                    return@withContext ResponseResult(-1, "响应超时")
                }
                else -> {
                    return@withContext ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }
}
