/*
 * Shows the user's blacklist as a paged pull-to-refresh list and lets them restore an entry after
 * confirming in a popup. doBusiness builds an empty adapter, wires refresh and load-more to
 * setData, then calls autoRefresh so the first page loads without a gesture. setData shares
 * pageNum and isRefresh with those callbacks, replaces or appends rows from each response, and
 * switches the multi-state view between empty and content. Restoring calls the view model's
 * relieve request and removes the row only when it succeeds.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView
import com.app.meal.R
import com.app.meal.databinding.ActBlackListBinding
import com.app.meal.entity.BlacklistEntity
import com.app.meal.popup.TipsPopup
import com.app.meal.viewmodel.FriendsViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch

class BlackListAct : BaseFullscreenVMActivity<FriendsViewModel, ActBlackListBinding>(){
    var adapter: CommonAdapter<BlacklistEntity.DataDTO.ListDTO>? = null
    /**
     * Pages are 1-based: a refresh resets this to 1, and load-more increments it before
     * requesting, so the first load-more asks for page 2.
     */
    var pageNum : Int = 1
    var pageSize : Int = 20
    var isRefresh = true
    var key = ""
    override fun initParms(parms: Bundle?) {
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text="我的黑名单"
        viewBinding.top.linLeft.setOnClickListener(this)
        setAdapter(arrayListOf())
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }
        })
        viewBinding?.smartRefresh?.autoRefresh()
    }
    fun setData(refresh: Boolean){
        if (refresh){
            pageNum=1
        }else{
            pageNum++
        }
        // The coroutine reads this field after the request returns to decide whether to replace or
        // append rows.
        isRefresh=refresh
        viewModel.viewModelScope.launch {
            var result = viewModel?.blacklist(pageNum,pageSize)
            result?.let {
                // Both indicators are stopped whichever gesture started the load, so the call does
                // not need to know which one is active.
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                    if (it?.code==0){
                        if (isRefresh){
                            adapter?.setDatas(it.data!!.list)
                        }else{
                            // Total is the server's overall count. For example, with pageSize 20
                            // and total 40, the adapter holds 40 rows after two pages, so a third
                            // load-more returns before appending.
                            val shouldSize = it.data!!.total
                            // everything is already loaded: leave the view state as it is
                            if(adapter?.datas!!.size>=shouldSize){
                                return@launch
                            }
                            adapter?.addDatas(it.data!!.list)
                        }
                    }else{
                        // A failed load-more rolls the page back, so the next one asks for it again.
                        if (isRefresh) adapter?.clearDatas() else pageNum--
                        toast(it.msg)
                    }
            }
            // This runs after success, after failure, and when result is null. A failed refresh
            // clears the list, so it lands in EMPTY, while one or more rows gives CONTENT.
            if (adapter?.datas!!.size==0){
                viewBinding.multiStateView.viewState=MultiStateView.ViewState.EMPTY
            }else{
                viewBinding.multiStateView.viewState=MultiStateView.ViewState.CONTENT
            }
        }
    }
    /**
     * Called once from doBusiness with an empty list. Later rows arrive through setDatas and
     * addDatas on the adapter kept here, not by rebuilding it.
     */
    fun setAdapter(list: ArrayList<BlacklistEntity.DataDTO.ListDTO>){
        adapter=object : CommonAdapter<BlacklistEntity.DataDTO.ListDTO>(
            mContext,
            R.layout.item_black,
            list
        ) {
            override fun convert(holder: ViewHolder, t: BlacklistEntity.DataDTO.ListDTO) {
                holder.setText(R.id.tv_title,t.userName2)
                var imgUrl=holder.getView<ImageView>(R.id.img)
                GlideUtils.loadCircle(mContext!!,t.userHeader2,imgUrl)
                val view=holder.getView<TextView>(R.id.tv_hf)
                // The listener is set at bind time and captures t, so the popup acts on the entry
                // shown in this row.
                view.setOnClickListener {
                    val popup = TipsPopup(mContext)
                    popup.popupGravity=Gravity.CENTER
                    popup.showPopupWindow()
                    popup.setTitle("确定恢复该好友吗?")
                    popup.setLeftTitle("取消")
                    popup.setSel(object : TipsPopup.Sel {
                        override fun sure() {
                            // The progress dialog covers the relieve request. On failure the popup
                            // stays open and only an error toast is shown.
                            viewModel.viewModelScope.launch {
                                showProgress()
                                var result = viewModel.relieve(t.blacklistCode)
                                dismissProgress()
                                if (result.code==0){
                                    // The row is looked up only after the request succeeds, so it
                                    // accounts for rows removed since this item was bound.
                                    adapter?.remove(t)
                                    popup.dismiss()
                                }else{
                                    toasterr(result.msg)
                                }
                            }


                        }
                    })
                }
            }
        }
        viewBinding.recyclerview.layoutManager= LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter=adapter
    }
    /**
     * Only the top bar's back button is handled, and it closes the screen.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }
}
