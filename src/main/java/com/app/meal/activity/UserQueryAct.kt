/*
 * Shows a paged, pull-to-refresh list of users fetched through FriendsViewModel.pagelist.
 * doBusiness builds an empty adapter first, wires the refresh layout to setData and then calls
 * autoRefresh, so the first page arrives through the refresh path. setData keeps pageNum and
 * isRefresh in fields. A refresh resets to page 1 and replaces the list, and a load-more moves to
 * the next page and appends. Any load-more that brings nothing new steps pageNum back.
 * setAdapter's convert fills each item_friends row from one ListBean.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.app.meal.R
import com.app.meal.databinding.ActUserQueryBinding
import com.app.meal.entity.PagelistEntity
import com.app.meal.viewmodel.FriendsViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch

/**
 * 用户
 */
class UserQueryAct : BaseFullscreenVMActivity<FriendsViewModel, ActUserQueryBinding>() {

    /**
     * Page asked for by the latest setData call; it starts at 1 and a rollback never leaves it
     * below 1.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Set before the request and read again when the reply comes, to choose between replacing and
     * appending rows.
     */
    var isRefresh = true
    private var adapter: CommonAdapter<PagelistEntity.DataBean.ListBean>? = null

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }

    override fun initParms(parms: Bundle?) {

    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "用户查询"
        viewBinding.top.linLeft.setOnClickListener(this)
        // The adapter must exist before autoRefresh below, because the result handler in setData
        // writes into it.
        setAdapter(ArrayList())

        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }
        });

        viewBinding?.smartRefresh?.autoRefresh();
    }

    fun setData(refresh: Boolean) {
        if (refresh) pageNum = 1 else pageNum++
        isRefresh = refresh
        viewModel.viewModelScope.launch {
            // Both finish calls run, whichever gesture started the load; pageSize stays 15 and the
            // third argument is an empty string here.
            viewModel?.pagelist(pageNum, pageSize, "")?.let {
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                if (it.code == 0) {
                    if (!isRefresh) {
                        if (it.data == null || it.data!!.getList() == null) {
                            pageNum--
                            if (pageNum < 1) pageNum = 1
                            return@launch
                        }
                        // Checked against the rows shown before this page is added. Example: total
                        // 30 with 30 rows shown means the reply for page 3 is dropped and pageNum
                        // goes back to 2. A null total counts as 0, so the page is dropped.
                        if (adapter?.datas!!.size >= (it.data!!.total ?: 0)) {
                            pageNum--
                            if (pageNum < 1) pageNum = 1
                            return@launch
                        }
                        adapter?.addDatas(it.data!!.list)
                    } else {
                        if (it.data != null && it.data!!.getList() != null) {
                            // A refresh replaces every row, and a missing list empties the adapter
                            // instead of keeping the old rows.
                            adapter?.setDatas(it.data!!.list)
                        } else {
                            adapter?.clearDatas()
                        }
                    }
                } else if (!isRefresh) {
                    // A failed load-more rolls the page back, so the next one asks for it again.
                    pageNum--
                    if (pageNum < 1) pageNum = 1
                }
            }
        }

    }

    fun setAdapter(list: ArrayList<PagelistEntity.DataBean.ListBean>) {
        adapter = object :
            CommonAdapter<PagelistEntity.DataBean.ListBean>(
                mContext,
                R.layout.item_friends,
                list
            ) {
            public override fun convert(holder: ViewHolder?, t: PagelistEntity.DataBean.ListBean?) {
                holder?.setText(R.id.tv_name, t?.userName2);
                // An empty or null createTime still shows the label, with nothing after it.
                if (TextUtils.isEmpty(t?.createTime)) {
                    holder?.setText(R.id.tv_time, "加入时间：")
                } else {
                    holder?.setText(R.id.tv_time, "加入时间：${t?.createTime}")
                }
                holder?.setText(R.id.tv_age, if (TextUtils.isEmpty(t?.userAge2)) "0" else t?.userAge2)
                // The VIP icon shows only when userLevel2 parses to a number above 1: "2" shows
                // it, while "1" or an empty value hides it.
                holder?.setVisible(
                    R.id.img_vip,
                    if (TextUtils.isEmpty(t?.userLevel2)) false else t?.userLevel2!!.toInt() > 1
                )
                // An empty header value is passed as "" and a null holder gives a null target
                // view.
                GlideUtils.loadCircle(
                    mContext,
                    if (TextUtils.isEmpty(t?.userHeader2)) "" else t?.userHeader2,
                    if (holder == null) null else holder.getView<ImageView>(R.id.img_head)
                )
            }
        }
        // The default LinearLayoutManager gives a vertical list.
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext);
        viewBinding!!.recyclerview.adapter = adapter
    }
}
