/*
 * Two apiCall wrappers with no dispatcher switch: an SMS code for the new number, then updatePhone
 * with that number and the code.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.app.meal.http.HttpUtils

/**
 * 修改手机号 (UpdatePhoneAct): SMS code to the new number, then the change.
 */
class UpdatePhoneViewModel(application: Application) : BaseViewModel(application) {
    suspend fun smsSendByAli(phoneNumber: String) = apiCall { HttpUtils.tocApi.smsSendByAli(phoneNumber) }

    suspend fun updatePhone(phoneNumber: String, verifyCode: String) =
        apiCall { HttpUtils.tocApi.updatePhone(phoneNumber, verifyCode) }
}
