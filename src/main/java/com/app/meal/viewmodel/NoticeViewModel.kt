/*
 * Wraps four calls on HttpUtils.tocApi (a paged text list, one text, a delete, and a paged system
 * notice list) so callers get a ResponseResult rather than an exception. Each suspend method
 * switches to Dispatchers.IO and returns the API result unchanged on success. On any Throwable it
 * builds a ResponseResult with code -1 and a message chosen by the exception type. The methods
 * share no state and need no call order.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.FriendlistEntity
import com.app.meal.entity.TextPageEntity
import com.app.meal.entity.ViewTextEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoticeViewModel(application: Application) : BaseViewModel(application){
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    suspend fun pagelist(
        pageSize: Int,
        pageNum: Int,

        cateCode: String?,
        searchValue: String?
    ): ResponseResult<TextPageEntity.DataDTO> {
        // withContext yields the value of the try/catch, so the caller receives either the API
        // response or the built failure result, and the network call runs off the calling thread.
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.pagelist( pageSize, pageNum, cateCode, searchValue)

            } catch (e: Throwable) {

                // Order matters: ConnectException is a subclass of SocketException, so testing it
                // first keeps a refused connection under the network message rather than the
                // service one.
                if (e is UnknownHostException || e is ConnectException) {
                    return@withContext ResponseResult(-1, "网络异常")
                }
                if (e is SocketException) {
                    return@withContext ResponseResult(-1, "服务异常")
                }
                // SocketTimeoutException does not extend SocketException, so it is not caught by
                // the check above and still reaches this one.
                if (e is SocketTimeoutException) {
                    return@withContext ResponseResult(-1, "响应超时")
                }

                // Any other failure keeps its own message. When the message is null, as for an
                // exception thrown without text, the result falls back to toString(), which gives
                // the class name.
                return@withContext ResponseResult(-1, e.message ?: e.toString())
            }
        }
    }
    suspend fun viewText(
        tCode: String?

    ): ResponseResult<ViewTextEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                // tCode is forwarded unchanged, and failures map to the same -1 codes and messages
                // as in pagelist.
                HttpUtils.tocApi.viewText( tCode)

            } catch (e: Throwable) {

                if (e is UnknownHostException || e is ConnectException) {
                    return@withContext ResponseResult(-1, "网络异常")
                }
                if (e is SocketException) {
                    return@withContext ResponseResult(-1, "服务异常")
                }
                if (e is SocketTimeoutException) {
                    return@withContext ResponseResult(-1, "响应超时")
                }

                return@withContext ResponseResult(-1, e.message ?: e.toString())
            }
        }
    }
    suspend fun deletesystem(
        id: String?
    ): ResponseResult<Any> {
        return withContext(Dispatchers.IO) {
            try {
                // A successful delete is returned as the API gives it, and errors follow the same
                // mapping as pagelist.
                HttpUtils.tocApi.deletesystem( id)

            } catch (e: Throwable) {

                if (e is UnknownHostException || e is ConnectException) {
                    return@withContext ResponseResult(-1, "网络异常")
                }
                if (e is SocketException) {
                    return@withContext ResponseResult(-1, "服务异常")
                }
                if (e is SocketTimeoutException) {
                    return@withContext ResponseResult(-1, "响应超时")
                }

                return@withContext ResponseResult(-1, e.message ?: e.toString())
            }
        }
    }
    suspend fun noticesystem(
        pageSize: Int,
        pageNum: Int
    ): ResponseResult<FriendlistEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                // Paged like pagelist but without category or search filters, and with the same
                // error mapping.
                HttpUtils.tocApi.noticesystem( pageSize,pageNum)

            } catch (e: Throwable) {

                if (e is UnknownHostException || e is ConnectException) {
                    return@withContext ResponseResult(-1, "网络异常")
                }
                if (e is SocketException) {
                    return@withContext ResponseResult(-1, "服务异常")
                }
                if (e is SocketTimeoutException) {
                    return@withContext ResponseResult(-1, "响应超时")
                }

                return@withContext ResponseResult(-1, e.message ?: e.toString())
            }
        }
    }
}
