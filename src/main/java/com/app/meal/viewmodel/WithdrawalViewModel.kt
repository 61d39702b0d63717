/*
 * Submits an Alipay withdrawal body on Dispatchers.IO through apiCall and returns an untyped (Any)
 * result.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.AlipayextractBody
import com.app.meal.http.HttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithdrawalViewModel(application: Application) : BaseViewModel(application) {

    //    支付宝提现
    suspend fun alipayextract(body: AlipayextractBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.alipayextract(body) } }
}
