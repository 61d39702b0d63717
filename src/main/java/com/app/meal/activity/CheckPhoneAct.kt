package com.app.meal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.SharePrefUtil
import com.app.meal.R
import com.app.meal.databinding.ActCheckPhoneBinding
import com.app.meal.entity.BindPhoneBody
import com.app.meal.http.Constant
import com.app.meal.http.HttpUtils
import com.app.meal.viewmodel.CheckPhoneViewModel
import kotlinx.coroutines.launch

/**
 * 绑定手机号: a new WeChat/QQ/Douyin user binds a phone (checked by SMS code), then is logged in.
 * Of the login screens' extras the binding needs only "auth" (the backend keeps the rest by it).
 */
class CheckPhoneAct : BaseFullscreenVMActivity<CheckPhoneViewModel, ActCheckPhoneBinding>() {
    var auth: String? = null

    var myhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == Constant.COUNTDOWN_TIME_CODE) {
                val time = msg.arg1
                if (time <= 0) {
                    viewBinding.tvYzm.text = "发送验证码"
                    viewBinding.tvYzm.isEnabled = true
                    viewBinding.tvYzm.setBackgroundResource(R.drawable.shape_485ee1_y)
                } else {
                    viewBinding.tvYzm.text = "${time}s 后重新获取"
                    viewBinding.tvYzm.isEnabled = false
                    val next = Message.obtain()
                    next.what = Constant.COUNTDOWN_TIME_CODE
                    next.arg1 = time - 1
                    sendMessageDelayed(next, 1000)
                }
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        auth = parms?.getString("auth")
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_yzm -> {
                val phone = viewBinding.edPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.smsSendByAli(phone)
                    dismissProgress()
                    if (result.code == 0) {
                        sendYzm()
                    } else {
                        showToast(1, result.msg)
                    }
                }
            }
            R.id.tv_sure -> {
                val phone = viewBinding.edPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                val yzm = viewBinding.edYzm.text.toString()
                if (TextUtils.isEmpty(yzm)) {
                    showToast(1, "请输入验证码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = BindPhoneBody()
                    body.auth = auth
                    body.phoneNumber = phone
                    body.verifyCode = yzm
                    val result = viewModel.bindPhone(body)
                    dismissProgress()
                    if (result.code == 0 && result.data != null && !TextUtils.isEmpty(result.data!!.token)) {
                        toast(result.msg)
                        SharePrefUtil.clear(mContext)
                        HttpUtils.clear()
                        HttpUtils.TOKEN = result.data!!.token
                        // the login screens below are done too
                        val intent = Intent(this@CheckPhoneAct, MainAct::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        showToast(1, result.msg)
                    }
                }
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "绑定手机号"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }

    fun sendYzm() {
        myhandler.removeCallbacksAndMessages(null)
        val msg = Message.obtain()
        msg.what = Constant.COUNTDOWN_TIME_CODE
        msg.arg1 = Constant.total_time
        myhandler.sendMessageDelayed(msg, 1000)
        viewBinding.tvYzm.isEnabled = false
        viewBinding.tvYzm.setBackgroundResource(R.drawable.shape_h_y)
    }

    override fun onDestroy() {
        super.onDestroy()
        myhandler.removeCallbacksAndMessages(null)
    }
}
