/*
 * Undo-meal screen and dialog calls, each on Dispatchers.IO through apiCall. Mealview looks up a
 * meal by its phrase (mealSign), personalInfo returns the current user, the two delete calls
 * remove a meal by mealCode, and collectadd saves one.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.CollectaddBody
import com.app.meal.entity.MealviewEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UndoMealAct / UndoMealDialog: decode a phrase, who am I, delete, collect.
 */
class UndoMealViewModel(application: Application) : BaseViewModel(application) {

    suspend fun Mealview(mealSign: String): ResponseResult<MealviewEntity.DataDTO> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.Mealview(mealSign) } }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.personalInfo() } }

    suspend fun Mealdelete(mealCode: String): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.Mealdelete(mealCode) } }

    /**
     * Takes the same mealCode as Mealdelete but calls a separate tocApi endpoint.
     */
    suspend fun Mealdelete2(mealCode: String): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.Mealdelete2(mealCode) } }

    suspend fun collectadd(body: CollectaddBody): ResponseResult<Any> =
        withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.collectadd(body) } }
}
