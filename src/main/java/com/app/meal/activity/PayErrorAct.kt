/*
 * Shows a fixed payment-result screen that takes no extras and uses no real view model; doBusiness
 * sets the title and wires the back arrow and the confirm button, and both of them just close the
 * activity.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActPayErrorBinding

class PayErrorAct : BaseFullscreenVMActivity<NoViewModel, ActPayErrorBinding>() {
    override fun initParms(parms: Bundle?) {

    }

    /**
     * Any other view id is ignored.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true);
        viewBinding.top.title.text = "支付结果"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }
}
