/*
 * Two apiCall wrappers with no dispatcher switch, used in order: smsSendByAli requests a code for
 * the phone, then updatePassword submits an UpdatePasswordBody.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.app.meal.entity.UpdatePasswordBody
import com.app.meal.http.HttpUtils

/**
 * 忘记密码 (ForgetPasswordAct): SMS code, then the new password.
 */
class ForgetPasswordViewModel(application: Application) : BaseViewModel(application) {
    suspend fun smsSendByAli(phoneNumber: String) = apiCall { HttpUtils.tocApi.smsSendByAli(phoneNumber) }

    suspend fun updatePassword(body: UpdatePasswordBody) = apiCall { HttpUtils.tocApi.updatePassword(body) }
}
