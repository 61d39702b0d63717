/*
 * Shows a titled screen whose back button closes it and whose confirm button opens ApplyAgentAct.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActIAmAgentBinding

class IAmAgentAct : BaseFullscreenVMActivity<NoViewModel, ActIAmAgentBinding>() {
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            // Confirming does not finish this screen, so going back from ApplyAgentAct returns
            // here.
            R.id.tv_sure -> {
                _startActivity(ApplyAgentAct::class.java)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        getViewBinding()!!.top.title.text = "我是代理商"
        getViewBinding()!!.top.linLeft.setOnClickListener(this)
        getViewBinding()!!.tvSure.setOnClickListener(this)
    }

    override fun initParms(parms: Bundle?) {

    }
}
