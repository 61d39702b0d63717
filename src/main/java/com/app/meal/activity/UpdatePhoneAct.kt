package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActUpdatePhoneBinding
import com.app.meal.http.Constant
import com.app.meal.viewmodel.UpdatePhoneViewModel
import kotlinx.coroutines.launch

/**
 * 修改手机号: an SMS code to the new number, then the account's phone is changed.
 */
class UpdatePhoneAct : BaseFullscreenVMActivity<UpdatePhoneViewModel, ActUpdatePhoneBinding>() {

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
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_yzm -> {
                val phone = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入新手机号")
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
                val phone = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入新手机号")
                    return
                }
                val yzm = viewBinding.edYzm.text.toString()
                if (TextUtils.isEmpty(yzm)) {
                    showToast(1, "请输入验证码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.updatePhone(phone, yzm)
                    dismissProgress()
                    if (result.code == 0) {
                        toast(result.msg)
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
        viewBinding.top.title.text = "修改手机号"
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
