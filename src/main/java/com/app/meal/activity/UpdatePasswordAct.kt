package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActUpdatePasswordBinding
import com.app.meal.viewmodel.UpdatePasswordViewModel
import kotlinx.coroutines.launch

/**
 * 修改密码: the old password, then the new one typed twice.
 */
class UpdatePasswordAct : BaseFullscreenVMActivity<UpdatePasswordViewModel, ActUpdatePasswordBinding>() {

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_sure -> {
                val oldPassword = viewBinding.edOldPassword.text.toString()
                if (TextUtils.isEmpty(oldPassword)) {
                    showToast(1, "请输入原密码")
                    return
                }
                val password = viewBinding.edPassword.text.toString()
                if (TextUtils.isEmpty(password)) {
                    showToast(1, "请输入新密码")
                    return
                }
                if (password != viewBinding.edPassword1.text.toString()) {
                    showToast(1, "两次密码不一致")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.changePassword(oldPassword, password)
                    dismissProgress()
                    if (result.code == 0) {
                        toast(result.msg)
                        finish()
                    } else {
                        showToast(1, result.msg)
                    }
                }
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "修改密码"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }
}
