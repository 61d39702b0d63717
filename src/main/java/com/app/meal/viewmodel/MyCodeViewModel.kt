/*
 * Fetches the signed-in user's profile on Dispatchers.IO through apiCall for the share screens.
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
 * The signed-in user's profile for the share screens (MealSureAct, MealSureSuccessAct, RecommendCodeAct).
 */
class MyCodeViewModel(application: Application) : BaseViewModel(application) {

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }
}
