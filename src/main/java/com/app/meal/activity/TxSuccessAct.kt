/*
 * Shows a withdrawal result. initParms reads the amount and flags from the launch bundle, and
 * doBusiness shows that amount twice together with the current time. The confirm button and the
 * title-bar back arrow both open MyCommissionAct and close this screen. System back only closes
 * it.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.app.meal.R
import com.app.meal.databinding.ActTxSuccessBinding
import com.app.meal.viewmodel.GuideViewModel

class TxSuccessAct : BaseFullscreenVMActivity<GuideViewModel, ActTxSuccessBinding>() {
    var orderCode: String = ""
    private var type = 0
    var intostate: Int = 0
    private var pay_state: Int = 0
    var price: String = ""

    override fun initParms(parms: Bundle?) {
        // The bundle must be non-null. A missing key falls back to 0 or an empty string.
        type = parms!!.getInt("type", 0);
        pay_state = parms!!.getInt("pay_state", 0);
        orderCode = parms!!.getString("orderCode", "")
        intostate = parms!!.getInt("intostate", 0)
        price = parms.getString("prcie", "")
    }


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.tv_sure -> {
                _startActivity(MyCommissionAct::class.java)
                finish()


            }
            R.id.lin_left -> {
                _startActivity(MyCommissionAct::class.java)
                finish()

            }


        }
    }

    fun go() {
        if (pay_state==4){
            finish()
        }else{
            finish()
        }

    }


    override fun doBusiness(mContext: Context?) {
        initStatusBar(R.color._F0EFEF)
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "提现成功"

        // An empty price shows as a bare "¥".
        viewBinding.tvDes.text = "¥" + price
        viewBinding.tvType.text = "¥" + price
        viewBinding.tvTime.text = Utils.getCurrentTime()

        // Clicks on both views are routed to widgetClick, which tells them apart by view id.
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)


    }

    /**
     * System back goes through go(), which closes the screen without opening MyCommissionAct,
     * unlike the two buttons.
     */
    override fun onBackPressedSupport() {
        go()
    }

}
