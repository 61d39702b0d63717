/*
 * Runs a password-reset screen: the user enters a phone number, asks the view model to send an SMS
 * code, then submits that code with a new password typed twice. Clicks on the back arrow, the code
 * label and the confirm button all go through widgetClick, which checks the fields and launches
 * view-model coroutines wrapped in a progress dialog. A successful code request starts a
 * one-second countdown driven by myhandler, which keeps the code label disabled until it reaches
 * zero, and onDestroy clears that handler. Touch dispatch also hides the keyboard when the user
 * taps outside the focused input.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.app.meal.R
import com.app.meal.databinding.ActForgetPasswordBinding
import com.app.meal.entity.UpdatePasswordBody
import com.app.meal.http.Constant
import com.app.meal.viewmodel.ForgetPasswordViewModel

import kotlinx.coroutines.launch

class ForgetPasswordAct : BaseFullscreenVMActivity<ForgetPasswordViewModel, ActForgetPasswordBinding>(){

    /**
     * Branches on the view id; a null view matches no branch and does nothing.
     */
    override fun widgetClick(v: View?) {

        when(v?.id){
            R.id.lin_left->{
                finish()
            }
            R.id.tv_yzm->{
                val phone = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(phone)){
                    showToast(1, "请输入手机号")
                    return
                }
                // The countdown starts only when the server returns code 0; any other code shows
                // the server message and leaves the label clickable.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.smsSendByAli(phone)
                    dismissProgress()
                    if (result.code == 0){
                        sendYzm()
                    }else{
                        showToast(1, result.msg)
                    }
                }
            }
            R.id.tv_sure->{
                // Fields are checked in screen order, and the first empty or mismatched one shows
                // a toast and returns, so no request is sent until all of them pass.
                val account = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(account)){
                    showToast(1, "请输入手机号")
                    return
                }
                val yzm = viewBinding.edYzm.text.toString()
                if (TextUtils.isEmpty(yzm)){
                    showToast(1, "请输入验证码")
                    return
                }


                val password = viewBinding.edPassword.text.toString()
                if (TextUtils.isEmpty(password)){
                    showToast(1, "请输入密码")
                    return
                }

                val passwordAgain = viewBinding.edPassword1.text.toString()
                if (TextUtils.isEmpty(passwordAgain)){
                    showToast(1, "请输入密码")
                    return
                }
                // The two entries must match exactly, with no trimming, so "abc" and "abc " are
                // rejected.
                if (password!=passwordAgain){
                    showToast(1, "两次密码不一致")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = UpdatePasswordBody()
                    body.phoneNumber=account
                    body.verifyCode=yzm
                    body.newPassword=password
                    // On code 0 the server message is shown and the screen closes; on any other
                    // code the user stays on the screen to try again.
                    val result = viewModel.updatePassword(body)
                    dismissProgress()
                    if (result.code == 0){
                        toast(result.msg)
                        finish()
                    }else{
                        showToast(1, result.msg)
                    }
                }

            }
        }


    }

    override fun doBusiness(mContext: Context) {
        initStatusBar(R.color._f5f5f5)
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "忘记密码"
        // Registers this activity as the click listener for the three views that widgetClick
        // handles.
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
    }


    /**
     * Each COUNTDOWN_TIME_CODE message carries the seconds left in arg1 and posts itself again one
     * second later with arg1 minus one. Starting from 3, the label reads 3s, then 2s, then 1s, and
     * at 0 it gets back its original text, its enabled state and its blue background.
     */
    var myhandler: Handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what== Constant.COUNTDOWN_TIME_CODE){
                var time = msg.arg1
                if (time<=0){
                    viewBinding.tvYzm.text="发送验证码"
                    viewBinding.tvYzm.isEnabled=true
                    viewBinding.tvYzm.setBackgroundResource(R.drawable.shape_485ee1_y)
                }else{
                    viewBinding.tvYzm.text=time.toString()+"s 后重新获取"
                    viewBinding.tvYzm.isEnabled=false
                    val next: Message = Message.obtain()
                    next.what= Constant.COUNTDOWN_TIME_CODE
                    next.arg1=time-1
                    sendMessageDelayed(next,1000)
                }
            }
        }
    }


    /**
     * Clearing pending messages first stops a second request from running two countdowns at once.
     * The first tick only arrives after one second, so the label is disabled and greyed out here
     * straight away.
     */
    fun sendYzm(){
        //开启倒计时
        if (myhandler!=null){
            myhandler?.removeCallbacksAndMessages(null)
        }
        //发送验证码后点击的label设置变灰
        var msg = Message.obtain()
        msg.what= Constant.COUNTDOWN_TIME_CODE
        msg.arg1= Constant.total_time
        myhandler.sendMessageDelayed(msg,1000)
        viewBinding.tvYzm.isEnabled=false
        viewBinding.tvYzm.setBackgroundResource(R.drawable.shape_h_y)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued countdown ticks so that none of them updates the views after the activity
        // is gone.
        myhandler?.removeCallbacksAndMessages(null)
    }


    /**
     * 点击空白关闭软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action==MotionEvent.ACTION_DOWN){ //把操作放在用户点击的时候
            var v = getCurrentFocus() //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideInput(v, ev)){ //判断用户点击的是否是输入框以外的区域
                hideSoftInput(v?.windowToken) //收起键盘
            }
        }
        return super.dispatchTouchEvent(ev) //这句话必须要 ，保证页面其他点击事件的copy
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in the window. Because the comparisons are strict, a touch exactly on an edge counts
     * as outside, and any other kind of focused view gives false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * A null token, as when nothing has focus, leaves the keyboard as it is.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager=getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun initParms(parms: Bundle?) {
    }
}
