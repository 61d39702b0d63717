/*
 * Collects an account or phone number and a real name for withdrawing the amount passed in as
 * "moneyNum". It asks for confirmation in a popup, then submits through
 * WithdrawalViewModel.alipayextract. initParms must run before any submit, because it is the only
 * place that sets moneyNum. doBusiness wires the title, back button and submit button. On success
 * TxSuccessAct opens with the amount, and this screen finishes.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.app.meal.R
import com.app.meal.databinding.ActZfbTxBinding
import com.app.meal.entity.AlipayextractBody
import com.app.meal.popup.TipsPopup
import com.app.meal.viewmodel.WithdrawalViewModel

import kotlinx.coroutines.launch

class ZfbTxAct :BaseFullscreenVMActivity<WithdrawalViewModel, ActZfbTxBinding>(){
    /**
     * Set only in initParms and sent unchanged as the request amount.
     */
    var moneyNum=""
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left->{
                finish()
            }
            R.id.tv_submit->{
                var userMobile=viewBinding.edUserMobile.text.toString()
                // TextUtils.isEmpty rejects only an empty string, so input made only of spaces
                // passes this check.
                if(TextUtils.isEmpty(userMobile)){
                    toasterr("请输入支付宝账号/手机号码")
                    return
                }
                var userName=viewBinding.edUserName.text.toString()
                if(TextUtils.isEmpty(userName)){
                    toasterr("请输入真实姓名")
                    return
                }
                // Each tap creates and shows a new popup; its title and button text are set after
                // showPopupWindow.
                var popup=TipsPopup(getMContext())
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.setTitle("确认提现到支付宝吗?")
                popup.setRightTitle("确认")
                popup.setSel(object :TipsPopup.Sel{
                    override fun sure() {
                        // userMobile and userName are captured at tap time, so edits made while
                        // the popup is open are not sent.
                        viewModel.viewModelScope.launch {
                            showProgress()
                            var body=AlipayextractBody()
                            body.moneyNum =moneyNum
                            body.userMobile =userMobile
                            body.userName=userName

                            var result=viewModel.alipayextract(body)
                            dismissProgress()
                            // On success the result screen receives pay_state 4 and the amount
                            // under the key "prcie", spelled as written.
                            if(result.code==0){
                                var bundle= Bundle()
                                bundle.putInt("pay_state", 4)
                                bundle.putString("prcie", moneyNum)
                                startActivity(TxSuccessAct::class.java,bundle)
                                finish()
                                popup.dismiss()
                            }else{
                                // On failure the popup stays open, so confirming again sends a new
                                // request with the same values.
                                toasterr(result.msg)
                            }
                        }
                    }

                })


            }
        }
    }
    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.setText("提现")
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSubmit.setOnClickListener(this)
    }
    override fun initParms(parms: Bundle?) {
        // The !! throws if the activity starts with no bundle; a bundle without the key gives an
        // empty amount.
        moneyNum=parms!!.getString("moneyNum","")
    }
}
