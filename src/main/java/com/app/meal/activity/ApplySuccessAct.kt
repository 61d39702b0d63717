/*
 * Shows a fixed confirmation screen after an agent application is submitted, with no view model or
 * data fetch. doBusiness sets the header text and registers this activity as the click listener.
 * widgetClick then sends each tap to back, the agreement screen, or the main screen.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActApplySuccessBinding

/**
 * @Description:申请
 */
class ApplySuccessAct : BaseFullscreenVMActivity<NoViewModel, ActApplySuccessBinding>() {

    override fun initParms(parms: Bundle?) {}
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.lin_right -> {
                _startActivity(AgreementAct::class.java)
            }
            R.id.tv_sure -> {
                // Opens the main screen without calling finish, unlike the back button.
                _startActivity(MainAct::class.java)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "代理商申请"
        viewBinding.top.rightTitle.text = "查看协议"
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.top.rightTitle.setTextColor(
            ContextCompat.getColor(mContext!!, R.color._232325)
        )
        viewBinding.top.linRight.visibility = View.VISIBLE
        // INVISIBLE hides the icon but keeps its space, so the "查看协议" text stays in place.
        viewBinding.top.rightImg.visibility = View.INVISIBLE
    }
}
