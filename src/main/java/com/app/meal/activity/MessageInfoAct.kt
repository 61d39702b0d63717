/*
 * Shows a system message screen that only sets the status bar text colour, the title and a back
 * view whose click reaches widgetClick and finishes the activity; it uses no real view model.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActMessageInfoBinding

class MessageInfoAct : BaseFullscreenVMActivity<NoViewModel, ActMessageInfoBinding>() {
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun initParms(parms: Bundle?) {

    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "系统消息"
        viewBinding.top.linLeft.setOnClickListener(this);
    }

}
