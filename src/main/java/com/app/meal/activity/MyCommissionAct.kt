/*
 * Commission screen: doBusiness sets the title, wires the back and withdraw buttons to widgetClick
 * and installs a list adapter over an empty list. Each onResume starts two independent coroutines
 * in viewModelScope. One fetches personalInfo and writes userBalance to tvPrice; the other,
 * getData, fetches listData2 and pushes account.list into the adapter. Because both run on every
 * resume, coming back from WithdrawalAct reloads the balance and the records.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActMyCommissionBinding
import com.app.meal.entity.ListData2Entity
import com.app.meal.viewmodel.MyWalletViewModel
import kotlinx.coroutines.launch

class MyCommissionAct: BaseFullscreenVMActivity<MyWalletViewModel, ActMyCommissionBinding>() {
    /**
     * Created in setAdapter; getData fills it through setDatas with a safe call, so a result
     * arriving while it is null is dropped.
     */
    private var adapter: CommonAdapter<ListData2Entity.DataBean.AccountBean.AccountInfo>? = null

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure -> {
                val bundle = Bundle()
                bundle.putInt("pay_state", 2)
                // Opens WithdrawalAct with pay_state set to 2 in its bundle.
                startActivity(WithdrawalAct::class.java, bundle)

            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding!!.top.title.setText("我的佣金")
        viewBinding!!.top.linLeft.setOnClickListener(this)
        viewBinding!!.tvSure.setOnClickListener(this)
        setAdapter(ArrayList<ListData2Entity.DataBean.AccountBean.AccountInfo>())
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            // The progress indicator covers only the personalInfo request; getData's request is
            // not tracked by it.
            showProgress()
            val info = viewModel.personalInfo()
            dismissProgress()
            // A non-zero code, or an empty balance string, leaves tvPrice showing whatever it had
            // before.
            if (info.code == 0) {
                if (!TextUtils.isEmpty(info.data!!.userBalance)) {
                    viewBinding!!.tvPrice.setText(info.data!!.userBalance)
                }
            }
        }

        getData()
    }

    fun getData() {
        viewModel.viewModelScope.launch {
            val result = viewModel.listData2("970A2815C53F4D30939438A8B83F1A02")

            if (result.code == 0) {
                // A null anywhere in the chain or an empty list skips setDatas, so the previous
                // rows stay on screen rather than being cleared.
                if (result.data != null && result.data!!.account != null && result.data!!.account.list != null && result.data!!.account.list.size > 0) {
                    adapter?.setDatas(result.data!!.account.list)
                }
            }
        }
    }

    fun setAdapter(list: ArrayList<ListData2Entity.DataBean.AccountBean.AccountInfo>) {
        // Binds each AccountInfo to an item_money_record row.
        adapter =
            object : CommonAdapter<ListData2Entity.DataBean.AccountBean.AccountInfo>(
                mContext, R.layout.item_money_record, list
            ) {
                override fun convert(holder: ViewHolder?, t: ListData2Entity.DataBean.AccountBean.AccountInfo) {
                    // The title is written only when cname is non-empty; price and time are always
                    // passed through as given.
                    if (!TextUtils.isEmpty(t.cname) && holder != null) holder.setText(
                        R.id.tv_title,
                        t.cname
                    )

                    holder?.setText(R.id.tv_price, t.acMoney)
                    holder?.setText(R.id.tv_time, t.createTime)

                }
            }
        // The list is laid out vertically, one record per row.
        viewBinding!!.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding!!.recyclerview.setAdapter(adapter)
    }
}
