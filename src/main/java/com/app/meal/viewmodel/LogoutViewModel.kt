/*
 * Holds the sign-off call, made through apiCall without a dispatcher switch, and a LiveData for
 * the SMS-code answer. lazy creates that LiveData on first access, and no code here posts to it.
 */
package com.app.meal.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.BaseEntity
import com.app.meal.entity.SignOffBody
import com.app.meal.http.HttpUtils

/**
 * 注销账号 (LogoutAct).
 */
class LogoutViewModel(application: Application) : BaseViewModel(application) {
    /** The answer of an SMS code request made for the sign-off. */
    val smsSendLiveData: MutableLiveData<ResponseResult<BaseEntity>?> by lazy { MutableLiveData<ResponseResult<BaseEntity>?>() }

    suspend fun signOff(body: SignOffBody) = apiCall { HttpUtils.tocApi.signOff(body) }
}
