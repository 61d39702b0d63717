/*
 * Backs the guide screen: reads template text from the network and stores, loads or clears a
 * LeadEntity through the shared repository. Suspend calls run on the IO dispatcher; failures of
 * the network call become a ResponseResult with code -1.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.LeadEntity
import com.app.meal.entity.ViewTextEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 遵言
 */
class GuideViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Fetched lazily from the application instance on first use.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    suspend fun insertLead(
        lead: LeadEntity
    ): Unit = withContext(Dispatchers.IO) {
        repository.insertLead(lead)
    }
    /**
     * 模板数据
     */
    suspend fun viewText(
        tCode: String
    ): ResponseResult<ViewTextEntity.DataBean?> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.viewText(tCode)
        } catch (e: Throwable) {
            // ConnectException is matched before SocketException, its superclass, so it reports a
            // network error rather than a service error.
            when (e) {
                is UnknownHostException -> ResponseResult(-1, "网络异常")
                is ConnectException -> ResponseResult(-1, "网络异常")
                is SocketException -> ResponseResult(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                else -> ResponseResult(-1, e.message ?: e.toString())//剩下的异常直接抛出message
            }
        }

    }
    /**
     * 本地
     */
    suspend fun load(): LeadEntity? = withContext(Dispatchers.IO){
        repository.load()
    }

    /**
     * Not a suspend function, so the delete runs on whatever thread calls it.
     */
    fun delLead(){
        repository.delAllLead()
    }
}
