/*
 * Shows the user's purchase records as a paged list, loaded through
 * VipHistoryViewModel.cardOrderlist with pull-to-refresh and pull-up load-more. doBusiness first
 * installs an adapter over an empty list, then wires the refresh layout and calls autoRefresh, so
 * the first page goes through the same path as a manual refresh. cardOrderlist keeps pageNum
 * matched to what the adapter holds: a refresh resets to page 1 and replaces the rows, and a
 * load-more moves to the next page and appends. After each response the multi-state view shows
 * either the list or the empty state, based on the adapter's row count.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView
import com.app.meal.R
import com.app.meal.databinding.ActPayRecordBinding
import com.app.meal.entity.CardOrderlistEntity
import com.app.meal.viewmodel.VipHistoryViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch

class PayRecordAct : BaseFullscreenVMActivity<VipHistoryViewModel, ActPayRecordBinding>() {


    /**
     * Null until setAdapter runs in doBusiness. cardOrderlist dereferences it with !! on load-more
     * and in the final size check, so no load may start before setAdapter.
     */
    private var adapter: CommonAdapter<CardOrderlistEntity.DataDTO.ListDTO>?=null
    /**
     * Rows requested per page. pageNum below is the 1-based page most recently requested.
     */
    var pageSize: Int = 20
    var pageNum: Int = 1
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> { //返回
                finish()
            }

        }
    }

    override fun initParms(parms: Bundle?) {


    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "购买记录"
        viewBinding.top.linLeft.setOnClickListener(this)
        // Starts with an empty list so the adapter exists before the first response arrives.
        setAdapter(ArrayList<CardOrderlistEntity.DataDTO.ListDTO>())
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) { //上拉加载更多
                cardOrderlist(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) { //下拉刷新
                cardOrderlist(true)
            }
        })
        // Starts a refresh through the listener above, so the first page load also runs
        // cardOrderlist(true).
        viewBinding.smartRefresh.autoRefresh()
    }
    /**
     * 购买记录
     */
    fun cardOrderlist( refresh: Boolean){
        // The page number changes before the request is sent. For example, after two load-mores
        // pageNum is 3, and a refresh sets it back to 1.
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        viewModel!!.viewModelScope.launch{
            val result = viewModel?.cardOrderlist(pageSize,pageNum)
            // Both finish calls run whichever gesture started the request, so the header or footer
            // animation stops on success and on failure.
            viewBinding.smartRefresh.finishRefresh()
            viewBinding.smartRefresh.finishLoadMore()
            // result is forced non-null, so a null viewModel here throws instead of falling
            // through to the error branch.
            if (result!!.code == 0) {
                if (refresh) {
                    adapter?.setDatas(result.data.list)
                } else {
                    // Stops appending once the rows shown reach the server's total. With total 45
                    // and pageSize 20, pages 1–3 give 45 rows, and a fourth load-more returns
                    // here. That return also skips the view-state update below, so the screen
                    // keeps its current state.
                    if (adapter!!.datas.size >= result.data.total) {
                        return@launch
                    } else {
                        adapter?.addDatas(result.data?.list)
                    }
                }
            } else {
                // On a failed request only a refresh empties the list. A failed load-more keeps
                // the rows already shown and steps the page back, so the next one asks for it again.
                if (refresh) {
                    adapter?.clearDatas()
                } else {
                    pageNum--
                }
                toast(result.msg)
            }
            // Reached after every result except the early return. A failed refresh has just
            // cleared the rows, so it ends on EMPTY.
            if (adapter?.datas?.size!! > 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }
    /**
     * 设置adapter
     */
    fun setAdapter(list : ArrayList<CardOrderlistEntity.DataDTO.ListDTO>) {
        // Binds each record to item_pay_record. The list passed in becomes the adapter's initial
        // data.
        adapter =  object : CommonAdapter<CardOrderlistEntity.DataDTO.ListDTO>(mContext, R.layout.item_pay_record, list) {
            override fun convert(holder: ViewHolder, t: CardOrderlistEntity.DataDTO.ListDTO) {
                holder.setText(R.id.tv_cardName,t.cardName)
                holder.setText(R.id.tv_payDate,"交易时间："+Utils.dateConversion1(t.payDate))
                holder.setText(R.id.tv_serviceDate,"有效期至："+Utils.dateConversion1(t.serviceDate))
                holder.setText(R.id.tv_cardMoneyShifu,t.cardMoneyShifu+"元")
                // Only payType "2" is labelled Alipay. Any other value, including null, is
                // labelled WeChat.
                if("2"==t.payType){
                    holder.setText(R.id.tv_pay_type,"支付方式：支付宝")
                }else{
                    holder.setText(R.id.tv_pay_type,"支付方式：微信")
                }
                // Utils.expire compares the service end date with the current time string. Both
                // branches set the text and the background, so a recycled row never keeps the
                // previous record's badge colour.
                if (Utils.expire(t.serviceDate, Utils.currentTimeMillistoDate())) {
                    holder.setText(R.id.tv_state,"进行中")
                    val tvRecordType: TextView? = holder.getView(R.id.tv_state)
                    tvRecordType?.setBackgroundResource(R.drawable.shape_f9c40a_r10)
                }else{
                    holder.setText(R.id.tv_state,"已到期")
                    val tvRecordType: TextView? = holder.getView(R.id.tv_state)
                    tvRecordType?.setBackgroundResource(R.drawable.shape_a1a1a1_r10)
                }
            }
        }
        // setAdapter replaces both the layout manager and the adapter each time it is called.
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }


}
