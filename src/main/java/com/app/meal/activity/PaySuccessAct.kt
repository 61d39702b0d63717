/*
 * Shows the result of a payment: the amount, the payment time and a payment-method label, all read
 * from the launch extras. initParms stores the extras and doBusiness renders them, so the extras
 * must be read before the screen is filled. The confirm button opens MainAct and closes this
 * screen.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActPaySuccessBinding

class PaySuccessAct : BaseFullscreenVMActivity<NoViewModel, ActPaySuccessBinding>() {

    private var pay_state: Int = 0
    private var price: String = ""
    /**
     * The default "3" is replaced in initParms, and becomes "" when the extra is absent. In that
     * case no branch of the when below matches, and tvType keeps its layout text.
     */
    private var bcCode: String ="3"
    var payDate: String = ""


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> { //返回
                finish()
            }
            R.id.tv_sure -> { //回到首页
                // Finishing after starting MainAct removes this result screen from the back stack.
                _startActivity(MainAct::class.java)
                finish()
            }

        }
    }

    override fun initParms(parms: Bundle?) {
        // Throws when the activity is started without an extras bundle.
        pay_state = parms!!.getInt("pay_state", 0)
        price = parms!!.getString("price", "")
        bcCode = parms!!.getString("bcCode", "")
        payDate = parms!!.getString("payDate", "")
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "支付结果"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // price is shown exactly as passed, prefixed with the currency sign. No formatting is
        // applied.
        viewBinding.tvPrice.text= "¥" +price
        viewBinding.tvTime.text= payDate
        // Only the codes "1", "2" and "3" set a label. Any other code leaves tvType unchanged.
        when(bcCode){
            "1"->{ //微信支付

                viewBinding.tvType.text="微信"
            }
            "2"->{  //支付宝支付

                viewBinding.tvType.text="支付宝支付"
            }
            "3"->{  //余额支付

                viewBinding.tvType.text="余额支付"
            }
        }


    }
}
