/*
 * Two apiCall wrappers with no withContext switch here: smsSendByAli asks for a code for the
 * number, and bindPhone then submits a BindPhoneBody.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.app.meal.entity.BindPhoneBody
import com.app.meal.http.HttpUtils

/**
 * 绑定手机号 (CheckPhoneAct): SMS code, then the phone is bound to the third-party sign-in.
 */
class CheckPhoneViewModel(application: Application) : BaseViewModel(application) {
    suspend fun smsSendByAli(phoneNumber: String) = apiCall { HttpUtils.tocApi.smsSendByAli(phoneNumber) }

    suspend fun bindPhone(body: BindPhoneBody) = apiCall { HttpUtils.tocApi.bindPhone(body) }
}
