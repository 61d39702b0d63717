/*
 * Shows the agent's profile and agent statistics, and gives entry points to the commission and
 * user query screens. doBusiness sets the title, registers this activity as click listener for
 * back and the two rows, and shows a default avatar. It then runs two view model requests one
 * after another in the view model's scope, behind one progress dialog. Agent data fills area,
 * address and headcount, and personal data replaces avatar, name, sex icon and age. widgetClick
 * routes clicks by view id.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.app.meal.R
import com.app.meal.databinding.ActAgentBinding
import com.app.meal.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

class AgentAct : BaseFullscreenVMActivity<AuthenticationViewModel, ActAgentBinding>() {
    override fun initParms(parms: Bundle) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.lin_commission -> { //我的佣金
                _startActivity(MyCommissionAct::class.java)
            }
            R.id.lin_user_query -> {//用户查询
                _startActivity(UserQueryAct::class.java)
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "代理商"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linCommission.setOnClickListener(this)
        viewBinding.linUserQuery.setOnClickListener(this)
        GlideUtils.loadCircle(mContext,R.mipmap.head,viewBinding.imgHead)
        //加载UI
        viewModel.viewModelScope.launch {
            showProgress()
            // Both requests run in sequence, so the personal info request starts only after this
            // one returns.
            val result = viewModel.scFrameUserVipApplyview("1")

            val personal = viewModel.personalInfo()
            // Closed before either result code is checked, so a failed request still ends the
            // progress dialog.
            dismissProgress()
            when (result.code) {
                0 -> {
                    val mData = result.data
                    if (mData != null) {
                        viewBinding.tvArea.text = "代理区域：${mData.areaNames}"
                        viewBinding.tvAddrAddr.text = "联系地址：${mData.addrAddr}"
                        viewBinding.tvNum.text = "代理人数：${mData.userNumber}人"

                    }
                }
                else -> {
                    // A nonzero code on the agent request shows its message; a code of 0 with null
                    // data leaves the fields untouched.
                    toasterr(result.msg)
                }
            }
            // A nonzero personal code has no branch, so the default avatar and layout texts stay
            // without any message.
            when (personal.code) {
                0 ->
                    personal.data?.run {
                        // The !! is reached only when userHeader is non-empty; null or empty
                        // passes an empty string to the loader instead.
                        GlideUtils.loadCircle(mContext,if (TextUtils.isEmpty(this.userHeader)) "" else this.userHeader!!,viewBinding.imgHead)
                        viewBinding.tvNickname.text = this.userName
                        // Any value other than "1", null included, shows the female icon.
                        if ("1" == this.userSex) {//1,男,2,女,
                            viewBinding.imageSex.setImageResource(R.mipmap.nan_my)
                        } else {
                            viewBinding.imageSex.setImageResource(R.mipmap.nv_my)
                        }
                        if (!TextUtils.isEmpty(this.userAge)) {
                            viewBinding.tvAge.text =  (this.userAge)
                        }
                    }
            }
        }
    }
}
