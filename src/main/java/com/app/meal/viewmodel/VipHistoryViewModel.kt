/*
 * Fetches the user's personal info and one page of the user's card orders. Each is a suspend call
 * that moves to the IO dispatcher. Any thrown error becomes a code -1 ResponseResult with a
 * message, so callers only check the result and never catch. The two calls share no state and can
 * be made in any order.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.CardOrderlistEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipHistoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Looked up lazily from the application singleton on first use, then reused.
     */
    val repository: DataRepository by lazy { MyApplication.getInstance().dataRepository }

    //    用户信息
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                // Branch order matters. ConnectException is a SocketException, so it is matched
                // first. SocketTimeoutException is not a SocketException and reaches its own
                // branch.
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

    /**
     * 分页查询我的卡
     */
    suspend fun cardOrderlist(pageSize: Int, pageNum: Int): ResponseResult<CardOrderlistEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                // The arguments go through in the order pageSize then pageNum. Paging values are
                // not checked here, so the server decides what zero or negative values do.
                HttpUtils.tocApi.cardOrderlist(
                    pageSize, pageNum
                )
            } catch (e: Throwable) {
                // Same mapping as personalInfo. For example, a DNS lookup failure throws
                // UnknownHostException and yields code -1 with the network message.
                when (e) {
                    is UnknownHostException -> ResponseResult(-1, "网络异常")
                    is ConnectException -> {
                        ResponseResult(-1, "网络异常")
                    }
                    is SocketException -> {
                        ResponseResult(-1, "服务异常")
                    }
                    is SocketTimeoutException -> {
                        ResponseResult(-1, "响应超时")
                    }
                    else -> ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }
}
