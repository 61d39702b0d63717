/*
 * Every call goes through the base apiCall with an explicit result type, so the screen gets a
 * typed ResponseResult. WeChat and QQ login both take a WechatloginBody. Those two and the TikTok
 * login all return WechatloginEntity.DataDTO, so one result handler serves all three third-party
 * logins.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.BaseEntity
import com.app.meal.entity.LoginByPhoneBody
import com.app.meal.entity.LoginEntity
import com.app.meal.entity.TiktokloginBody
import com.app.meal.entity.ViewTextEntity
import com.app.meal.entity.WechatloginBody
import com.app.meal.entity.WechatloginEntity
import com.app.meal.http.HttpUtils

/**
 * 验证码登录 (LoginPhoneAct): SMS code, phone and third-party logins, and the agreement text.
 */
class LoginPhoneViewModel(application: Application) : BaseViewModel(application) {
    suspend fun smsSendByAli(phoneNumber: String): ResponseResult<BaseEntity> =
        apiCall { HttpUtils.tocApi.smsSendByAli(phoneNumber) }

    /**
     * Phone login returns LoginEntity.DataBean, a different result type from the third-party
     * logins below.
     */
    suspend fun loginByPhone(body: LoginByPhoneBody): ResponseResult<LoginEntity.DataBean> =
        apiCall { HttpUtils.tocApi.loginByPhone(body) }

    suspend fun wechatlogin(body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO> =
        apiCall { HttpUtils.tocApi.wechatlogin(body) }

    suspend fun qqlogin(body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO> =
        apiCall { HttpUtils.tocApi.qqlogin(body) }

    suspend fun tiktoklogin(body: TiktokloginBody): ResponseResult<WechatloginEntity.DataDTO> =
        apiCall { HttpUtils.tocApi.tiktoklogin(body) }

    /**
     * tCode chooses which template text the server returns.
     */
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean> =
        apiCall { HttpUtils.tocApi.viewText(tCode) }
}
