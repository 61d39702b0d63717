/*
 * Shows the status of an agent application, and on failure lets the user retry with the earlier
 * data. doBusiness sets up the header and shows a pending state, then fetches the application
 * record in a coroutine. It replaces that state with failure or pending text and fills in masked
 * personal details. The fetched record is kept in info, and widgetClick passes it to ApplyAgentAct
 * when the retry button is tapped.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActApplyErrorBinding
import com.app.meal.entity.ScFrameUserVipApplyviewEntity
import com.app.meal.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

/**
 * @Description:申请
 */
class ApplyErrorAct : BaseFullscreenVMActivity<AuthenticationViewModel, ActApplyErrorBinding>() {
    var info: ScFrameUserVipApplyviewEntity.DataBean? = null


    override fun initParms(parms: Bundle?) {}
    /**
     * Only handles views that doBusiness registered with this activity as their click listener.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.lin_right -> {
                _startActivity(AgreementAct::class.java)
            }
            R.id.tv_but -> {
                val bundle = Bundle()
                info?.let {
                    bundle.putSerializable("info", it)
                }
                startActivity(ApplyAgentAct::class.java, bundle)
                // Closing this screen means back navigation from ApplyAgentAct skips this status
                // page.
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "代理商申请"
        viewBinding.top.rightTitle.text = "查看协议"
        gone(viewBinding.top.linRight)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.tvBut.setOnClickListener(this)
        viewBinding.top.rightTitle.setTextColor(
            ContextCompat.getColor(mContext!!, R.color._232325)
        )
        viewBinding.top.linRight.visibility = View.VISIBLE
        viewBinding.top.rightImg.visibility = View.INVISIBLE
        // These pending texts stay on screen while the request runs, and also if it returns no
        // data.
        viewBinding.tvTitle.text = "认证审核中"
        viewBinding.tvDes.text = "请耐心等待审核结果"

        // viewModelScope runs on the main dispatcher, so the view updates below run on the UI
        // thread after the suspending call returns.
        viewModel.viewModelScope.launch {
            showProgress()
            var result = viewModel.scFrameUserVipApplyview("1")
            dismissProgress()
            if (result.data != null) {
                info = result.data
                // Only "5" shows the failure view and retry button; any other status, including
                // null, falls through to the pending view.
                if (result.data!!.applyStatus == "5") {
                    viewBinding.imageStatus.setImageResource(R.mipmap.err)
                    viewBinding.tvTitle.setText("认证失败")
                    viewBinding.tvDes.setText("请联系客服查询失败原因")
                    viewBinding.tvBut.setVisibility(View.VISIBLE)
                } else {
                    viewBinding.imageStatus.setImageResource(R.drawable.ic_a_shz)
                    viewBinding.tvTitle.setText("认证审核中")
                    viewBinding.tvDes.setText("请耐心等待审核结果")
                    viewBinding.tvBut.setVisibility(View.GONE)
                }
                viewBinding.tvUserName.text = result.data!!.realName
                try {
                    // Keeps the first and last three characters, e.g. "abcdefghijk" becomes
                    // "abc******ijk"; a value shorter than three throws and the field keeps its
                    // layout text.
                    viewBinding.tvPhone.setText(
                        result.data!!.userMobile.substring(
                            0, 3
                        ) + "******" + result.data!!.userMobile.substring(
                            result.data!!.userMobile.length - 3,
                            result.data!!.userMobile.length
                        )
                    )
                } catch (e: Exception) {

                }
                try {
                    // An 18-character number becomes 4 + 13 stars + 4, i.e. 21 characters;
                    // return@launch skips the unmasked fallback below once masking works.
                    viewBinding.tvIdCardNumber.setText(
                        result.data!!.idCardNumber.substring(
                            0, 4
                        ) + "*************" + result.data!!.idCardNumber.substring(
                            result.data!!.idCardNumber.length - 4,
                            result.data!!.idCardNumber.length
                        )
                    )
                    return@launch
                } catch (e: Exception) {

                }
                // Too short to mask: show the number as it is
                viewBinding.tvIdCardNumber.setText(result.data!!.idCardNumber)
            }
        }


    }
}
