/*
 * Wraps three profile-related calls on the tocApi client as suspend functions that run on the IO
 * dispatcher. Each call's thrown exception becomes a failed ResponseResult with code -1, so
 * callers get a result instead of an exception. Each method takes the same path: switch to IO,
 * call the API, and map the exception by its type to a fixed message or to the exception's own
 * text.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.entity.ProfileInfoEntity
import com.app.meal.entity.RelationUserInfoEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Resolved from the application singleton on first access, so MyApplication must be
     * initialized before this property is read.
     */
    val repository: DataRepository by lazy {
        MyApplication.getInstance().dataRepository
    }

    /**
     * The userCode is passed to the API unchanged, null included.
     */
    suspend fun userInfo(userCode: String?): ResponseResult<ProfileInfoEntity.DataDTO?> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.userInfo(userCode)
                } catch (e: UnknownHostException) {
                    ResponseResult(-1, "网络异常")
                } catch (e: ConnectException) {
                    ResponseResult(-1, "网络异常")
                } catch (e: SocketException) {
                    // ConnectException is a SocketException subclass but is caught above, so it
                    // gets the network message and only other socket errors reach this branch.
                    ResponseResult(-1, "服务异常")
                } catch (e: SocketTimeoutException) {
                    // SocketTimeoutException is not a SocketException subclass, so it still
                    // reaches this branch even though it follows the socket catch.
                    ResponseResult(-1, "响应超时")
                } catch (e: Throwable) {
                    // Any other error falls back to its message, or to its toString when the
                    // message is null.
                    ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

    suspend fun relationUserInfo(userCode: String?): ResponseResult<RelationUserInfoEntity.DataDTO?> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.relationUserInfo(userCode)
                } catch (e: UnknownHostException) {
                    ResponseResult(-1, "网络异常")
                } catch (e: ConnectException) {
                    ResponseResult(-1, "网络异常")
                } catch (e: SocketException) {
                    ResponseResult(-1, "服务异常")
                } catch (e: SocketTimeoutException) {
                    ResponseResult(-1, "响应超时")
                } catch (e: Throwable) {
                    ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

    /**
     * Takes no identifier and otherwise maps errors the same way as userInfo.
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean?> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    HttpUtils.tocApi.personalInfo()
                } catch (e: UnknownHostException) {
                    ResponseResult(-1, "网络异常")
                } catch (e: ConnectException) {
                    ResponseResult(-1, "网络异常")
                } catch (e: SocketException) {
                    ResponseResult(-1, "服务异常")
                } catch (e: SocketTimeoutException) {
                    ResponseResult(-1, "响应超时")
                } catch (e: Throwable) {
                    ResponseResult(-1, e.message ?: e.toString())
                }
            }
        }
    }

}
