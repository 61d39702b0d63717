/*
 * Wraps two paged-list calls and two delete calls on HttpUtils.tocApi as suspend functions that
 * run on Dispatchers.IO. Any Throwable from a call is returned as a ResponseResult with code -1
 * and a message, so callers check the code instead of catching exceptions.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.MyMealEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyMealViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from the application singleton on first access, so MyApplication must be
     * initialized before this field is read.
     */
    val repository: DataRepository by lazy { MyApplication.getInstance().dataRepository }

    /**
     * Passes pageNum and pageSize to the API unchanged and returns its result as is on success.
     */
    suspend fun mealList(pageNum: Int, pageSize: Int): ResponseResult<MyMealEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.mealList(pageNum, pageSize)
            } catch (e: Throwable) {
                // Branch order matters: ConnectException is a subclass of SocketException, so it
                // must be tested first to get its own message. SocketTimeoutException is not a
                // SocketException, so its branch is still reached. Any other error uses its
                // message, or toString() when the message is null.
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }

    /**
     * Same wrapping and error mapping as mealList, but calls decodeList.
     */
    suspend fun decodeList(pageNum: Int, pageSize: Int): ResponseResult<MyMealEntity.DataDTO> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.decodeList(pageNum, pageSize)
            } catch (e: Throwable) {
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }

    /**
     * Sends mealCode to the Mealdelete2 endpoint; the body is typed Any because callers only need
     * the result code.
     */
    suspend fun Mealdelete2(mealCode: String): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.Mealdelete2(mealCode)
            } catch (e: Throwable) {
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }

    /**
     * Same wrapping as Mealdelete2, but calls the Mealdelete endpoint.
     */
    suspend fun Mealdelete(mealCode: String): ResponseResult<Any> =
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.Mealdelete(mealCode)
            } catch (e: Throwable) {
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
}
