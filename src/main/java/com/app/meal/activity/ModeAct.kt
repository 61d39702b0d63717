/*
 * Screen for turning on a mode guarded by a password. The user must first tick the terms checkbox;
 * the pay button then opens a centred EditPopup, whose sure callback receives the typed password.
 * A non-empty password goes into a ModeEntity with state 1, which is handed to
 * viewModel.insertMode inside a viewModelScope coroutine. The popup then closes, a toast shows and
 * the activity finishes. setAgreement, called at the end of doBusiness, builds the checkbox label
 * with a tappable terms link that opens WebViewAct3.
 */
package com.app.meal.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActModeBinding
import com.app.meal.entity.ModeEntity
import com.app.meal.popup.EditPopup
import com.app.meal.span.MyClickSpan
import com.app.meal.viewmodel.SettingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 模式
 */
class ModeAct : BaseFullscreenVMActivity<SettingViewModel, ActModeBinding>() {
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding!!.top.title.text = ""
        viewBinding!!.tvPay.setOnClickListener {
            // The checkbox gate runs before any popup is created, so an unticked box only shows an
            // error toast and nothing else happens.
            if(!viewBinding!!.checkbox.isChecked){
                toasterr("请先阅读并勾选青少年模式功能使用条款")
                return@setOnClickListener
            }
            val popup = EditPopup(mContext)
            popup.setPopupGravity(Gravity.CENTER)
            popup.showPopupWindow()
            popup.setSel(object :EditPopup.Sel{
                override fun sure(str: String) {
                    // An empty entry returns early and leaves the popup open, so the user can type
                    // again.
                    if (TextUtils.isEmpty(str)) {
                        toasterr("请输入密码")
                        return
                    }
                    viewModel.viewModelScope.launch {
                        val modeEntity = ModeEntity()
                        modeEntity.setState(1)
                        modeEntity.password = str
                        viewModel.insertMode(modeEntity)
                        popup.dismiss()
                        toast("设置成功")
                        // Holds for 400 ms after the success toast before closing the screen.
                        delay(400)
                        finish()
                    }
                }
            })

        }
        setAgreement()
    }
    fun setAgreement(){
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append("我已阅读并同意 ")
        spannableBuilder.append("《青少年模式功能使用条款》")
        // The span runs from offset 7 to the end of the builder. The prefix is eight characters,
        // so the span covers its trailing space plus the bracketed terms title appended after it.
        spannableBuilder.setSpan(object : MyClickSpan(mContext, ContextCompat.getColor(mContext!!, R.color._485EE1),false){
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", "239f42a1c68b11efb2de00163e24165e")
                bundle.putString("title", "")
                startActivity(WebViewAct3::class.java, bundle)
            }
        },7,spannableBuilder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight keeps a coloured background from flashing over the link when
        // tapped. LinkMovementMethod is what routes taps on the text to its click span.
        viewBinding!!.tvYs.highlightColor = Color.TRANSPARENT
        viewBinding!!.tvYs.movementMethod = LinkMovementMethod.getInstance()
        viewBinding!!.tvYs.text = spannableBuilder
    }

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
    }
}
