/*
 * Shows a fixed screen with a title and a back button, without a view model and ignoring incoming
 * extras.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActAgreementBinding

class AgreementAct : BaseFullscreenVMActivity<NoViewModel, ActAgreementBinding>() {
    override fun initParms(parms: Bundle) {
    }

    /**
     * Only the back button is registered in doBusiness, so other ids fall into the empty branch.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text="喵喵"
        viewBinding.top.linLeft.setOnClickListener(this)
    }
}
