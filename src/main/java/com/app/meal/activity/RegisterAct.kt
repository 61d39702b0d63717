/*
 * Drives the account registration screen, where phone, user name, password and SMS code are
 * checked locally and then sent through RegisterViewModel. Taps on the send-code, register, back
 * and login views all go to widgetClick, which starts coroutines in viewModelScope and brackets
 * each request with showProgress and dismissProgress. A successful code request starts a
 * self-rescheduling Handler countdown, and onDestroy removes whatever messages it still has
 * queued. Touches outside a focused EditText hide the keyboard, and setAgreement makes the two
 * agreement titles in the consent text clickable.
 */
package com.app.meal.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.SharePrefUtil

import com.app.meal.R
import com.app.meal.databinding.ActRegisterBinding
import com.app.meal.entity.RegisterBody
import com.app.meal.http.Constant
import com.app.meal.http.HttpUtils
import com.app.meal.span.MyClickSpan
import com.app.meal.viewmodel.RegisterViewModel

import kotlinx.coroutines.launch

/**
 * 描述　:注册页
 */

class RegisterAct : BaseFullscreenVMActivity<RegisterViewModel, ActRegisterBinding>() {

    /**
     * Each message carries the seconds remaining in arg1, so the handler keeps no counter of its
     * own between ticks.
     */
    var myhandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == Constant.COUNTDOWN_TIME_CODE) {   //验证码倒计时
                val time = msg.arg1
                // Reaching zero restores the label, makes the view clickable again and sets the
                // accent colour, undoing what sendYzm set.
                if (time <= 0) {
                    viewBinding.tvYzm.text = "发送验证码"
                    viewBinding.tvYzm.isEnabled = true
                    viewBinding.tvYzm.setTextColor(
                        ContextCompat.getColor(
                            mContext!!, R.color._485EE1
                        )
                    )
                } else {
                    viewBinding.tvYzm.text = "${time}s 后重新获取"
                    viewBinding.tvYzm.isEnabled = false
                    // Posts the next tick with one less second, one second later; for example,
                    // arg1 = 3 shows "3s", then 2, 1, and at 0 the button is restored.
                    val message: Message = Message.obtain()
                    message.what = Constant.COUNTDOWN_TIME_CODE
                    message.arg1 = time - 1
                    sendMessageDelayed(message, 1000)
                }
            }
        }
    }

    override fun initParms(parms: Bundle?) {

    }

    /**
     * The four ids handled here are the ones doBusiness registers this activity as click listener
     * for.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.tv_yzm -> {
                val phone = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                // The countdown starts only when the server answers with code 0; any other code
                // shows its msg and leaves the button enabled.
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
            R.id.tv_into_login -> finish()
            R.id.lin_left -> finish()
            R.id.tv_register -> {
                // Checks run in this order and stop at the first failure: agreement box, user
                // name, name length, phone, password, code.
                if (!viewBinding.checkbox.isChecked) {
                    toast("请先勾选协议")
                    return
                }
                val userCode = viewBinding.edUserName.text.toString()
                if (TextUtils.isEmpty(userCode)) {
                    showToast(1, "请输入用户名")
                    return
                }
                // Only the length is checked, so a one-character name such as "a" is rejected but
                // any 2 to 20 characters pass.
                if (userCode.length < 2 || userCode.length > 20) {
                    toasterr("用户名为2-20位长度的字母、数字组合")
                    return
                }
                val phone = viewBinding.edPhoneNumber.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                val password = viewBinding.edPassword.text.toString()
                if (TextUtils.isEmpty(password)) {
                    showToast(1, "请输入密码")
                    return
                }
                val verifyCode = viewBinding.edVerifyCode.text.toString()
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast(1, "请输入验证码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = RegisterBody()
                    // The same user name string fills both viewCode and userName.
                    body.viewCode = userCode
                    body.userName = userCode
                    body.phoneNumber = phone
                    body.verifyCode = verifyCode
                    body.password = password
                    val result = viewModel.register(body)
                    if (result.code == 0) {
                        dismissProgress()
                        toast("注册成功")
                        // Stored preferences and HttpUtils state are cleared, and the screen moves
                        // on to MainAct, only when the response has data; with code 0 and null
                        // data the toast shows and the user stays here.
                        result.data?.let {
                            SharePrefUtil.clear(mContext)
                            HttpUtils.clear()
                            // The token is replaced only when it is non-empty, so an empty token
                            // leaves HttpUtils.TOKEN as clear() left it.
                            if (result.data != null && !TextUtils.isEmpty(result.data!!.token)) {
                                HttpUtils.TOKEN = result.data!!.token
                            }
                            _startActivity(MainAct::class.java)
                            finish()
                        }
                    } else {
                        dismissProgress()
                        showToast(1, result.msg)
                    }
                }
            }
        }
    }


    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "注册账号"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvYzm.setOnClickListener(this)
        viewBinding.tvIntoLogin.setOnClickListener(this)
        viewBinding.tvRegister.setOnClickListener(this)
        setAgreement()
    }


    /**
     * 开始验证码倒计时
     */
    fun sendYzm() {
        //倒计时
        if (myhandler != null) {
            // Dropping queued ticks first keeps a second successful send from running two
            // countdowns at once.
            myhandler?.removeCallbacksAndMessages(null)
        }
        val message: Message = Message.obtain()
        message.what = Constant.COUNTDOWN_TIME_CODE
        // The first tick is posted one second from now with the full Constant.total_time, and the
        // view is disabled straight away so it cannot be tapped during that wait.
        message.arg1 = Constant.total_time
        myhandler?.sendMessageDelayed(message, 1000)
        viewBinding.tvYzm.isEnabled = false
        viewBinding.tvYzm.setTextColor(
            ContextCompat.getColor(
                mContext!!, R.color._666666
            )
        )
    }


    /**
     * 隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and super is always called, so the touch still reaches its
        // target whether or not the keyboard is hidden.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断点击事件的位置
     *
     * @param v     当前焦点在 view
     * @param event 点击事件
     * @return 是否需要隐藏键盘
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Window location plus width and height give the field's box in window coordinates, which
        // is then compared with the touch position.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // The comparisons are strict, so a touch exactly on an edge counts as outside; for a
            // field at (40, 300) that is 200 by 50, a touch at (100, 320) keeps the keyboard,
            // while one at (100, 400) hides it.
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // 点击的是输入框区域，保留点击事件
                false
            } else {
                true
            }
        }
        // 如果焦点不是 EditText 则忽略
        return false
    }

    /**
     * 隐藏键盘
     *
     * @param token windowToken
     */
    private fun hideSoftInput(token: IBinder?) {
        // A null token does nothing; HIDE_NOT_ALWAYS tells the input method manager to hide only a
        // keyboard that was not shown with SHOW_FORCED.
        if (token != null) {
            val im =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing queued ticks keeps the countdown from touching viewBinding once the activity is
        // destroyed.
        myhandler?.removeCallbacksAndMessages(null)
    }

    fun setAgreement() {
        // The span offsets below are character positions in this text, so changing its wording
        // means recomputing them.
        var s = "我已阅读并同意《用户隐私政策》和《用户服务协议》"
        val builder = SpannableStringBuilder()
        builder.append(s)
        var privacySpan = object : MyClickSpan(
            mContext, ContextCompat.getColor(mContext!!, R.color._485EE1), false
        ) {
            override fun onClick(widget: View) {
                viewModel.viewModelScope.launch {
                    showProgress()
                    // The privacy link fetches its address from the server with a fixed id and
                    // opens WebViewAct1 with data.tMsg only when code is 0.
                    val result = viewModel.viewText("0129045c214711efb2de00163e24165e")
                    dismissProgress()
                    if (result.code == 0) {
                        val bundle = Bundle()
                        bundle.putString("url", result.data?.tMsg)
                        bundle.putString("title", "隐私协议")
                        startActivity(WebViewAct1::class.java, bundle)
                    } else {
                        toasterr(result.msg)
                    }
                }

            }
        }
        var serviceSpan = object : MyClickSpan(
            mContext, ContextCompat.getColor(mContext!!, R.color._485EE1), false
        ) {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // The service link does no request; it passes the fixed id itself as "url" and an
                // empty title to WebViewAct3.
                bundle.putString("url", "fdfdd60cc72011efb2de00163e24165e")
                bundle.putString("title", "")
                startActivity(WebViewAct3::class.java, bundle)
            }
        }
        // Positions 7 to 15 (end exclusive) cover the first bracketed title, and 16 to the end
        // cover the second, leaving the connecting character between them plain.
        builder.setSpan(privacySpan, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(serviceSpan, 16, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for span clicks to fire, and a transparent highlight hides
        // the background flash on a tap.
        viewBinding.tvYs.highlightColor = Color.TRANSPARENT
        viewBinding.tvYs.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvYs.setText(builder)
    }
}
