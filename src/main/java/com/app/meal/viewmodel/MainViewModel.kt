/*
 * personalInfo runs apiCall on Dispatchers.IO and returns the signed-in user's profile as a
 * ResponseResult. It is the same request that several other view models make.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首页: the profile that MainAct needs to log the chat socket in.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }
}
