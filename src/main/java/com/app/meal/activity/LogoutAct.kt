/*
 * Runs the account-cancellation screen. A checked agreement box opens a confirmation popup.
 * Confirming sends the sign-off request in the view model's coroutine scope; on success it clears
 * saved preferences and HttpUtils state, then opens MainAct. A Handler drives a once-per-second
 * countdown on the signOffpopup code button, which sendYzm starts when the view model's SMS
 * LiveData reports code 0.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.SharePrefUtil
import com.app.meal.R
import com.app.meal.databinding.ActLogoutBinding
import com.app.meal.entity.SignOffBody
import com.app.meal.http.Constant
import com.app.meal.http.HttpUtils
import com.app.meal.popup.SignOffPopup
import com.app.meal.popup.TipsPopup
import com.app.meal.viewmodel.LogoutViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 注销账号
 */
class LogoutAct:BaseFullscreenVMActivity<LogoutViewModel, ActLogoutBinding>(){
    var signOffpopup : SignOffPopup? = null
    /**
     * Each COUNTDOWN_TIME_CODE message carries the seconds left in arg1. The handler shows that
     * number and posts a new message one second later with arg1 lowered by one. For example,
     * total_time 3 shows 3s, 2s and 1s, then resets the button.
     */
    var myhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                Constant.COUNTDOWN_TIME_CODE -> {
                    val count = msg.arg1
                    // Zero or less ends the chain, because no next message is posted, and the
                    // button is enabled again.
                    if (count <= 0) {
                        signOffpopup!!.tv_yzm.text = "发送验证码"
                        signOffpopup!!.tv_yzm.isEnabled = true
                        signOffpopup!!.tv_yzm.setBackgroundResource(R.drawable.selector_btn_y)
                    } else {
                        signOffpopup!!.tv_yzm.text = "${count}s 后重新获取"
                        signOffpopup!!.tv_yzm.isEnabled = false
                        val next = Message.obtain()
                        next.what = Constant.COUNTDOWN_TIME_CODE
                        next.arg1 = count - 1
                        sendMessageDelayed(next,1000)
                    }
                }
            }
        }
    }

    /**
     * Both listeners set in doBusiness send their clicks here, and the view id picks the branch.
     */
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.tv_sure->{
                //提交
                if (viewBinding.checkbox.isChecked){
                    // The popup only opens when the agreement checkbox is checked.
                    val popup  = TipsPopup(mContext)
                    popup.popupGravity = Gravity.CENTER
                    popup.showPopupWindow()
                    popup.setTitle("确定注销账号吗")
                    popup.setSel(object : TipsPopup.Sel {
                        override fun sure() {

                            // signOff suspends inside a coroutine, so the progress dialog is shown
                            // before the request and dismissed after it whatever the result.
                            viewModel.viewModelScope.launch {
                                showProgress()

                                val body = SignOffBody()
                                val result = viewModel.signOff(body)
                                dismissProgress()

                                // A nonzero code counts as failure: the server message is shown
                                // and the popup stays open.
                                if (result.code != 0){
                                    showToast(1,result.msg)
                                }else{
                                    // Saved preferences and HttpUtils state are cleared before
                                    // MainAct opens. The 200 ms delay follows the toast and comes
                                    // before the popup closes and this screen finishes.
                                    SharePrefUtil.clear(mContext)
                                    HttpUtils.clear()
                                    toast("注销成功")
                                    delay(200)
                                    popup.dismiss()
                                    _startActivity(MainAct::class.java)
                                    finish()
                                }
                            }
                        }

                    })
                }else{
                    toast("请先勾选协议")
                }
            }
            R.id.lin_left->{
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context) {

        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "注销账号"
        viewBinding.top.linLeft.setOnClickListener(this@LogoutAct)
        viewBinding.tvSure.setOnClickListener(this)
        // Null values are skipped. Any non-null reply closes the progress dialog, and only code 0
        // starts the countdown.
        viewModel.smsSendLiveData.observe(this, Observer {
            if (it != null){
                dismissProgress()
                if (it.code == 0){
                    sendYzm()
                }else{
                    showToast(1,it.msg)
                }
            }
        })
    }

    /**
     * 发送验证码
     */
    fun sendYzm(){
        // Clearing pending ticks first means a resend restarts the countdown instead of running
        // two chains at once.
        myhandler.removeCallbacksAndMessages(null)
        val msg = Message.obtain()
        msg.what = Constant.COUNTDOWN_TIME_CODE
        msg.arg1 = Constant.total_time
        // The first tick comes one second later with the full total_time. signOffpopup must be set
        // by then, because it is dereferenced with !!.
        myhandler.sendMessageDelayed(msg, 1000)
        signOffpopup!!.tv_yzm.isEnabled = false
        signOffpopup!!.tv_yzm.setBackgroundResource(R.drawable.shape_h_y)

    }

    override fun initParms(parms: Bundle?) {

    }

    override fun onDestroy() {
        // Stops the countdown, so its queued ticks do not hold the closed screen.
        myhandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
