package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActGuideBinding
import com.app.meal.entity.LeadEntity
import com.app.meal.viewmodel.GuideViewModel
import kotlinx.coroutines.launch

/**
 * 引导页: the guide pages; entering saves the lead row, so later starts go straight to MainAct.
 */
class GuideAct : BaseFullscreenVMActivity<GuideViewModel, ActGuideBinding>() {

    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.btn_guide_enter -> {
                viewModel.viewModelScope.launch {
                    val lead = LeadEntity()
                    lead.state = 1
                    viewModel.insertLead(lead)
                    _startActivity(MainAct::class.java)
                    finish()
                }
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.bannerGuideForeground.setData(R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3)
        viewBinding.btnGuideEnter.setOnClickListener(this)
    }
}
