package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.CardviewEntity
import com.app.meal.entity.MyspaceEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.http.HttpUtils

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberViewModel(application: Application) : BaseViewModel(application) {

    //    用户信息
    suspend fun PersonalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.personalInfo()
            } catch (e: Throwable) {
                failure(e)
            }
        }
    }

    //    会员卡
    suspend fun cardview(cardCode: String): ResponseResult<CardviewEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.cardview(cardCode)
            } catch (e: Throwable) {
                failure(e)
            }
        }
    }

    //    我的空间
    suspend fun myspace(): ResponseResult<MyspaceEntity.DataDTO> {
        return withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.myspace()
            } catch (e: Throwable) {
                failure(e)
            }
        }
    }

    /** Same failure mapping as the other view models: network errors come back as code -1. */
    private fun <T> failure(e: Throwable): ResponseResult<T> = when (e) {
        is UnknownHostException -> ResponseResult(-1, "网络异常")
        is ConnectException -> ResponseResult(-1, "网络异常")
        is SocketException -> ResponseResult(-1, "服务异常")
        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
        else -> ResponseResult(-1, e.message ?: "")
    }
}
