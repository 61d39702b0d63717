/*
 * Wallet screen: the user profile, and the commission records for a code. Both run on
 * Dispatchers.IO through apiCall and share no state.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.ListData2Entity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.http.HttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyWalletViewModel(application: Application) : BaseViewModel(application) {

    //    用户信息
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    //    佣金记录
    suspend fun listData2(code: String): ResponseResult<ListData2Entity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.listData2(code) } }
}
