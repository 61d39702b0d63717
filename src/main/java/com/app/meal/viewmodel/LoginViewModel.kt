/*
 * The same calls as the code-login screen minus the SMS request, with password login through
 * userlogin. No result types are declared, so each is inferred from tocApi. All calls go through
 * apiCall with no dispatcher switch.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import com.app.meal.entity.LoginUserBody
import com.app.meal.entity.TiktokloginBody
import com.app.meal.entity.WechatloginBody
import com.app.meal.http.HttpUtils

/**
 * 密码登录 (LoginAct): password and third-party logins, and the agreement text.
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {
    suspend fun userlogin(body: LoginUserBody) = apiCall { HttpUtils.tocApi.userlogin(body) }

    suspend fun wechatlogin(body: WechatloginBody) = apiCall { HttpUtils.tocApi.wechatlogin(body) }

    suspend fun qqlogin(body: WechatloginBody) = apiCall { HttpUtils.tocApi.qqlogin(body) }

    suspend fun tiktoklogin(body: TiktokloginBody) = apiCall { HttpUtils.tocApi.tiktoklogin(body) }

    suspend fun viewText(tCode: String) = apiCall { HttpUtils.tocApi.viewText(tCode) }
}
