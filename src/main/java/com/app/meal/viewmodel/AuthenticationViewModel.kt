/*
 * Backs the agent-application screen. Each suspend function switches to Dispatchers.IO and passes
 * one HttpUtils.tocApi request through the base class's apiCall, returning that ResponseResult.
 * The application detail for applyType, the user profile and the submit share no state, so callers
 * may make them in any order.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.entity.ScFrameUserVipApplyviewEntity
import com.app.meal.entity.UserVipApplySaveBody
import com.app.meal.http.HttpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthenticationViewModel(application: Application) : BaseViewModel(application) {

    //    代理商申请详情
    suspend fun scFrameUserVipApplyview(applyType: String): ResponseResult<ScFrameUserVipApplyviewEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.scFrameUserVipApplyview(applyType) } }

    //    用户信息
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    //    提交代理商申请
    suspend fun UserVipApplySave(body: UserVipApplySaveBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.UserVipApplySave(body) } }
}
