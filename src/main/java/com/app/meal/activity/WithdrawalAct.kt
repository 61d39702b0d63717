package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActWithdrawalBinding
import com.app.meal.viewmodel.MyWalletViewModel
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Withdrawal amount: shows the balance, takes an amount not above it and goes on to the Alipay
 * account page (ZfbTxAct) with "moneyNum".
 */
class WithdrawalAct : BaseFullscreenVMActivity<MyWalletViewModel, ActWithdrawalBinding>() {
    private var balance = "0"

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_all -> { //全部提现
                viewBinding.edPrice.setText(balance)
            }
            R.id.tv_sure -> {
                val moneyNum = viewBinding.edPrice.text.toString().trim()
                if (TextUtils.isEmpty(moneyNum)) {
                    toasterr("请输入提现金额")
                    return
                }
                val money = moneyNum.toBigDecimalOrNull()
                if (money == null || money.signum() <= 0) {
                    toasterr("请输入正确的提现金额")
                    return
                }
                if (money > (balance.toBigDecimalOrNull() ?: BigDecimal.ZERO)) {
                    toasterr("提现金额不能大于可提现余额")
                    return
                }
                val bundle = Bundle()
                bundle.putString("moneyNum", moneyNum)
                startActivity(ZfbTxAct::class.java, bundle)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "提现"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvAll.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // Alipay is the only way out, so it is shown as chosen and there is no list to pick from.
        viewBinding.imageType.setImageResource(R.mipmap.zfb_pay)
        viewBinding.tvType.text = "支付宝"
        gone(viewBinding.recyclerview)
        viewBinding.tvAll.text = "全部提现"
        viewBinding.tvGz.text = "提现金额不能大于可提现余额"
        viewBinding.tvSure.text = "下一步"
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the balance is current after a withdrawal.
        viewModel.viewModelScope.launch {
            val info = viewModel.personalInfo()
            if (info.code == 0 && !TextUtils.isEmpty(info.data?.userBalance)) {
                balance = info.data!!.userBalance
                viewBinding.tvPrice.text = "可提现余额：¥$balance"
            } else if (info.code != 0) {
                toasterr(info.msg)
            }
        }
    }
}
