/*
 * Shows system notices as a paged list with pull-to-refresh, load-more and a delete action on each
 * row. doBusiness sets the title and back button, installs an empty adapter, wires both gestures
 * to setData and starts a refresh. setData asks the view model for one page, then replaces or
 * appends rows, and finally switches the state view between content and empty. pageNum is the
 * state shared by refresh and load-more: refresh resets it to 1, and load-more advances it and
 * rolls it back when nothing new arrives.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.widget.MultiStateView
import com.app.meal.R
import com.app.meal.databinding.ActMessageBinding
import com.app.meal.entity.FriendlistEntity
import com.app.meal.viewmodel.NoticeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch

class MessageAct : BaseFullscreenVMActivity<NoticeViewModel, ActMessageBinding>() {
    var adapter: CommonAdapter<FriendlistEntity.DataDTO.RowsDTO>? = null
    override fun initParms(parms: Bundle?) {}
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        // Wiring the back view to this activity routes its clicks into widgetClick, where lin_left
        // finishes the screen.
        viewBinding.top.title.text = "消息列表"
        viewBinding.top.linLeft.setOnClickListener(this);
        // The adapter is created empty before any request, so the adapter!! in setData always
        // finds it set.
        setAdapter(java.util.ArrayList())
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
        // autoRefresh triggers onRefresh, so the first page loads through the same setData(true)
        // path as a manual pull.
        viewBinding.smartRefresh.autoRefresh()
    }

    var pageNum = 1
    var pageSize = 20
    fun setData(isrefresh: Boolean) {
        // Load-more bumps the page before requesting, and the page is rolled back below when
        // nothing is added or the request fails.
        if (isrefresh) pageNum = 1 else pageNum += 1
        viewModel.viewModelScope.launch {
            val bean =
                viewModel.noticesystem(pageSize, pageNum)
            // Both finish calls run before any branch, so the active animation stops even when a
            // branch below returns early.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            val code = bean.code
            val data = bean.data
            val rows: List<FriendlistEntity.DataDTO.RowsDTO>? = data?.rows
            when (code) {
                0 -> {
                    if (!isrefresh) {
                        // In this branch the page was already advanced, so an empty reply is
                        // undone and pageNum never drops below 1.
                        if (data == null || rows == null) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        } else {
                            val size = adapter!!.datas.size
                            // Checked before appending, so this blocks a request made once all
                            // rows are loaded. With pageSize 20 and total 45, three pages hold
                            // 20+20+5=45 rows, and a fourth load-more raises pageNum to 4, finds
                            // 45>=45 and sets it back to 3.
                            if (size >= data.total) {
                                pageNum--
                                if (pageNum < 1) {
                                    pageNum = 1
                                }
                                return@launch
                            } else {
                                adapter?.addDatas(rows)
                            }
                        }
                    } else {
                        if (data == null || rows == null) {
                            // A refresh with no rows empties the list, so the empty state below
                            // applies.
                            adapter?.clearDatas()
                        } else {
                            adapter?.setDatas(rows as java.util.ArrayList<FriendlistEntity.DataDTO.RowsDTO>)
                        }
                    }
                }
                else -> {
                    // A failed load-more is undone too, so the next one asks for the same page.
                    if (!isrefresh) {
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                    }
                }
            }
            // Every path that does not return early picks the view state from the rows held. A
            // failed refresh therefore keeps showing earlier rows as content.
            if (adapter?.datas != null && adapter?.datas?.size!! > 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }
    }

    fun setAdapter(list: java.util.ArrayList<FriendlistEntity.DataDTO.RowsDTO>) {
        adapter = object : CommonAdapter<FriendlistEntity.DataDTO.RowsDTO>(
            getMContext(),
            R.layout.item_message1,
            list
        ) {
            // Binds title, message and time for each row. The delete view starts a request for
            // that row's _id and shows progress until it returns.
            override fun convert(holder: ViewHolder, t: FriendlistEntity.DataDTO.RowsDTO) {
                holder.setText(R.id.tv_title, t.title)
                holder.setText(R.id.tv_lastmessage, t.msg)
                holder.setText(R.id.tv_time, getEmptyString(t.createTime))
                val tv_del: TextView? = holder.getView(R.id.tv_del)
                tv_del?.setOnClickListener {
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result =
                            viewModel.deletesystem(t._id)
                        dismissProgress()
                        if (result.code == 0) {
                            // The row is looked up when the delete returns, so earlier removals
                            // are counted and a rebound holder does not matter.
                            adapter!!.remove(t)
                        } else {
                            // On a failed delete the row stays and the server's message is shown.
                            toast(result.msg)
                        }
                    }
                }
                val lin_info: LinearLayout? = holder.getView(R.id.lin_info)
                lin_info?.setOnClickListener {

                }
            }
        }
        // A vertical linear list, with the adapter attached only after it is built.
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(getMContext())
        viewBinding.recyclerview.adapter = adapter
    }
}
