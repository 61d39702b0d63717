/*
 * Calls the personal-info endpoint and turns any thrown error into a ResponseResult with code -1,
 * so callers always get a result object instead of an exception.
 */
package com.app.meal.viewmodel

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.http.HttpUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal suspend fun friendsViewModelPersonalInfoApiCall() =
    try {
        HttpUtils.tocApi.personalInfo()
    } catch (e: Throwable) {
        // ConnectException extends SocketException, so its branch must stay above the
        // SocketException one or it would get that message.
        when (e) {
            is UnknownHostException -> {
                ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络异常")
            }
            is ConnectException -> {
                ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络异常")
            }
            is SocketException -> {
                ResponseResult<PersonalInfoEntity.DataBean>(-1, "服务异常")
            }
            is SocketTimeoutException -> {
                ResponseResult<PersonalInfoEntity.DataBean>(-1, "响应超时")
            }
            else -> {
                ResponseResult<PersonalInfoEntity.DataBean>(-1, e.message ?: e.toString())
            }
        }
    }
