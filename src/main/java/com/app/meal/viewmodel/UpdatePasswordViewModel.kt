/*
 * changePassword passes the old and the new password to tocApi through apiCall, with no dispatcher
 * switch.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.app.meal.http.HttpUtils

/**
 * 修改密码 (UpdatePasswordAct): the old password, then the new one.
 */
class UpdatePasswordViewModel(application: Application) : BaseViewModel(application) {
    suspend fun changePassword(oldPassword: String, newPassword: String) =
        apiCall { HttpUtils.tocApi.changePassword(oldPassword, newPassword) }
}
