/*
 * Three apiCall wrappers with no dispatcher switch: an SMS code request, registration with a
 * RegisterBody, and the template text for tCode.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.app.meal.entity.RegisterBody
import com.app.meal.http.HttpUtils

/**
 * 注册 (RegisterAct): SMS code, register, and the agreement text.
 */
class RegisterViewModel(application: Application) : BaseViewModel(application) {
    suspend fun smsSendByAli(phoneNumber: String) = apiCall { HttpUtils.tocApi.smsSendByAli(phoneNumber) }

    suspend fun register(body: RegisterBody) = apiCall { HttpUtils.tocApi.register(body) }

    suspend fun viewText(tCode: String) = apiCall { HttpUtils.tocApi.viewText(tCode) }
}
