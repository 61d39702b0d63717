/*
 * Membership screen data: the user profile, the card named by cardCode, and the user's space. Each
 * is fetched on Dispatchers.IO through apiCall. The class holds no state, so the three calls can
 * run in any order or side by side.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.CardviewEntity
import com.app.meal.entity.MyspaceEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.http.HttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberViewModel(application: Application) : BaseViewModel(application) {

    //    用户信息
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    //    会员卡
    suspend fun cardview(cardCode: String): ResponseResult<CardviewEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.cardview(cardCode) } }

    //    我的空间
    suspend fun myspace(): ResponseResult<MyspaceEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.myspace() } }
}
