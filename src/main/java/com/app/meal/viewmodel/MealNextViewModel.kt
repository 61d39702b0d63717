/*
 * regenerate posts a RegenerateBody on Dispatchers.IO through apiCall and returns the meal as
 * MealEntity.DataDTO. MealViewModel.regenerate makes the same call with the same result type.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.MealEntity
import com.app.meal.entity.RegenerateBody
import com.app.meal.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MealNextAct: stores a new phrase and "(M)" flag for an existing meal.
 */
class MealNextViewModel(application: Application) : BaseViewModel(application) {

    suspend fun regenerate(body: RegenerateBody): ResponseResult<MealEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.regenerate(body) } }
}
