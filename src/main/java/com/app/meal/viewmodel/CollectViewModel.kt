/*
 * Fetches a paged collect list and a myspace record from HttpUtils.tocApi, each on the IO
 * dispatcher, so callers can invoke these suspend functions from the main thread. Both return a
 * ResponseResult either way: the API result on success, or one with code -1 and a message chosen
 * by exception type.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.MyApplication
import com.app.meal.entity.CollectlistEntity
import com.app.meal.entity.MyspaceEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved on first access from the application's shared DataRepository, so
     * MyApplication.instance must be set before then.
     */
    val repository: DataRepository by lazy {
        MyApplication.instance.dataRepository
    }

    suspend fun collectlist(
        pageNum: Int,
        pageSize: Int,
        mealType: String
    ): ResponseResult<CollectlistEntity.DataDTO> = withContext(Dispatchers.IO) {
        try {
            // pageNum, pageSize and mealType are passed through unchanged.
            HttpUtils.tocApi.collectlist(pageNum, pageSize, mealType)
        } catch (e: Throwable) {
            // Network failures are turned into an error result instead of being rethrown
            when (e) {
                is UnknownHostException -> {
                    ResponseResult(-1, "网络异常")
                }

                is ConnectException -> {
                    // ConnectException is a subclass of SocketException, so this branch must stay
                    // above the SocketException one or it would get the service-error message.
                    ResponseResult(-1, "网络异常")
                }

                is SocketException -> {
                    ResponseResult(-1, "服务异常")
                }

                is SocketTimeoutException -> {
                    ResponseResult(-1, "响应超时")
                }

                else -> {
                    // Any other failure uses its message, or toString when the message is null.
                    ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }


    suspend fun myspace(): ResponseResult<MyspaceEntity.DataDTO> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.myspace()
        } catch (e: Throwable) {
            // Same mapping as collectlist, so both methods give callers identical error codes and
            // messages.
            when (e) {
                is UnknownHostException -> {
                    ResponseResult(-1, "网络异常")
                }

                is ConnectException -> {
                    ResponseResult(-1, "网络异常")
                }

                is SocketException -> {
                    ResponseResult(-1, "服务异常")
                }

                is SocketTimeoutException -> {
                    ResponseResult(-1, "响应超时")
                }

                else -> {
                    ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

}
