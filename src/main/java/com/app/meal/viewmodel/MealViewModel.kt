/*
 * Three independent calls, each on Dispatchers.IO through apiCall. random returns a phrase as a
 * plain String payload. Mealadd and regenerate both return MealEntity.DataDTO, so the screen
 * handles a new meal and a reused meal with one result type.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.MealEntity
import com.app.meal.entity.MealaddBody
import com.app.meal.entity.RegenerateBody
import com.app.meal.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MealAct: a random phrase, then a new meal (Mealadd) or the stored one again (regenerate).
 */
class MealViewModel(application: Application) : BaseViewModel(application) {

    suspend fun random(): ResponseResult<String> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.random() } }

    suspend fun Mealadd(body: MealaddBody): ResponseResult<MealEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.Mealadd(body) } }

    suspend fun regenerate(body: RegenerateBody): ResponseResult<MealEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.regenerate(body) } }
}
