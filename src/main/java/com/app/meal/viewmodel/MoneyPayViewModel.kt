/*
 * Card purchase, both calls on Dispatchers.IO through apiCall. GetcardOrdersave places an order
 * for cardCode and bcCode and returns the prepay data. cardOrderstate looks up an order's state by
 * its order code.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.CardOrderstateEntity
import com.app.meal.entity.PrepayEntity
import com.app.meal.http.HttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoneyPayViewModel(application: Application) : BaseViewModel(application) {

    //    下单
    suspend fun GetcardOrdersave(cardCode: String, bcCode: String): ResponseResult<PrepayEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.GetcardOrdersave(cardCode, bcCode) } }

    //    订单状态
    suspend fun cardOrderstate(orderCode: String): ResponseResult<CardOrderstateEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.cardOrderstate(orderCode) } }
}
