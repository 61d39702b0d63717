/*
 * Shows a paged, searchable list of conversations in a pull-to-refresh list, where each row can be
 * deleted or opened as a chat. initData wires the search box and the refresh layout to setData.
 * setData asks the view model for one page, replaces or appends the adapter rows, then picks the
 * content or empty state. Pages load through the refresh listener, which auto-refresh triggers
 * when the fragment is shown or resumed. pageNum, pageSize and key are shared across these calls,
 * and showing the fragment also asks for a login when no token is held.
 */
package com.app.meal.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.TimeUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.app.meal.R
import com.app.meal.activity.ChatAct
import com.app.meal.activity.GroupChatAct
import com.app.meal.activity.LoginPhoneAct
import com.app.meal.databinding.FragmentConversationBinding
import com.app.meal.entity.FriendlistEntity
import com.app.meal.http.HttpUtils
import com.app.meal.imentity.ChatInfoBean
import com.app.meal.popup.TipsPopup
import com.app.meal.viewmodel.ConversationViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportHelper

class ConversationFragment :
    BaseVMFragment<ConversationViewModel, FragmentConversationBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = ConversationFragment()
    }

    override fun initParms(parms: Bundle?) {
    }

    /**
     * Built once by setadapter with an empty list; setData fills it later through setDatas,
     * addDatas and clearDatas.
     */
    var adapter: CommonAdapter<FriendlistEntity.DataDTO.RowsDTO>? = null
    /**
     * One-based page index. setData resets it to 1 on refresh, adds 1 on load-more, and steps it
     * back when a load-more brings nothing new.
     */
    var pageNum = 1
    var pageSize = 20
    /**
     * Search term sent with every page request. It stays empty until Enter is pressed in the
     * search box, then is reused by every later refresh and load-more until changed.
     */
    var key = ""

    override fun initData() {
        viewBinding!!.linSearch.setOnClickListener(this)
        viewBinding!!.top.linLeft.visibility = View.INVISIBLE
        viewBinding!!.top.title.text = "聊 天"
        viewBinding!!.edContent.setOnEditorActionListener { v, actionId, event ->
            if (event != null) {
                // Only a real Enter key event triggers the search; IME actions
                // without a KeyEvent fall through and return false.
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    SupportHelper.hideSoftInput(viewBinding?.edContent)
                    // The term is stored before autoRefresh so that the refresh it starts sends
                    // the new term and restarts at page 1.
                    key = viewBinding?.edContent?.text.toString()

                    viewBinding!!.smartRefresh.autoRefresh()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        // An empty list gives the recycler an adapter before the first response arrives.
        setadapter(ArrayList())

        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
    }

    /**
     * Stays true until onHiddenChanged first reports the fragment visible, so onResume skips
     * auto-refresh before that.
     */
    var notShownYet = true
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            notShownYet = false
            // Each time the fragment becomes visible, the list reloads from page 1 after a 200 ms
            // delay, and the login prompt is checked.
            viewBinding?.smartRefresh?.autoRefresh(200)
            showLogin()

        }
    }

    override fun onResume() {
        super.onResume()
        if (!notShownYet) {
            viewBinding?.smartRefresh?.autoRefresh(200);
        }
    }

    /**
     * Runs as a coroutine in the view model scope, so the adapter is only updated after friendlist
     * returns.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.friendlist(pageSize, pageNum, key)
            // Both finish calls run whatever started the load, so the spinner stops on any
            // outcome, errors included.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            if (result.code == 0) {
                if (refresh) {
                    if (result.data != null && result.data!!.rows != null) {
                        adapter?.setDatas(result.data!!.rows)
                    } else {
                        adapter?.clearDatas()
                    }
                } else {
                    if (result.data != null && result.data!!.rows != null) {
                        // Load-more stops once the adapter holds the server total. With total 45
                        // and pageSize 20, pages 1 to 3 give 20 + 20 + 5 rows. The next load-more
                        // asks for page 4, sees 45 >= 45, resets pageNum to 3 and returns without
                        // adding rows. That return also skips the view-state update below.
                        if (adapter?.getDatas()!!.size >= result.data!!.total) {
                            pageNum -= 1
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        } else {
                            adapter?.addDatas(result.data!!.rows)
                        }
                    } else {
                        // A load-more without rows undoes its page step, and the floor of 1 keeps
                        // the index valid.
                        pageNum -= 1
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                }
            } else if (result.code == 501) {
                // On code 501 the list is emptied, so the check below shows the empty state.
                adapter?.clearDatas()
            }
            // A failed load-more steps the page back, so the next one asks for it again.
            if (result.code != 0 && !refresh && pageNum > 1) pageNum -= 1
            // The content or empty state is chosen from the rows the adapter holds after this
            // update, not from the response alone.
            if (adapter?.datas != null && adapter?.datas!!.size > 0) {
                viewBinding!!.multiStateView.viewState =
                    MultiStateView.ViewState.CONTENT
            } else {
                viewBinding!!.multiStateView.viewState =
                    MultiStateView.ViewState.EMPTY
            }
        }
    }

    /**
     * rows is only the starting list; each item is bound to item_conversation, with delete and
     * open-chat handlers set on every bind.
     */
    fun setadapter(rows: ArrayList<FriendlistEntity.DataDTO.RowsDTO>) {
        adapter =
            object : CommonAdapter<FriendlistEntity.DataDTO.RowsDTO>(
                mContext,
                R.layout.item_conversation,
                rows
            ) {
                override fun convert(
                    holder: ViewHolder?,
                    t: FriendlistEntity.DataDTO.RowsDTO
                ) {
                    holder?.setText(R.id.tv_title, t.friend_name)
                    holder?.setText(R.id.tv_lastmessage, t.lastMessage)
                    // createTime is shown in the form returned by TimeUtils.formatFriendly.
                    holder?.setText(R.id.tv_time, TimeUtils.formatFriendly(t.createTime))
                    GlideUtils.loadCircle(
                        mContext, t.friend_photo,
                        holder?.getView(R.id.img_head) as ImageView
                    )
                    // Deletion goes to the server first and only removes the row when the code is
                    // 0. It removes the deleted friend's row wherever it is at response time.
                    val tvDel = holder?.getView(R.id.tv_del) as TextView?
                    tvDel?.setOnClickListener {
                        viewModel!!.viewModelScope.launch {
                            showProgress()
                            // The row's _id identifies the friend to delete; the progress dialog
                            // is closed before either the toast or the removal runs.
                            val result = viewModel!!.deletefriend(t._id)
                            dismissProgress()
                            if (result.code != 0) {
                                toast(result.msg)
                            } else {
                                adapter!!.remove(t)
                            }

                        }
                    }
                    val linInfo = holder?.getView(R.id.lin_info) as LinearLayout?
                    linInfo?.setOnClickListener {
                        viewModel!!.viewModelScope.launch {
                            showProgress()
                            // The current user's profile is fetched on every tap to fill in the
                            // sender side. On a non-zero code nothing opens and no message is
                            // shown.
                            val result = viewModel!!.personalInfo()
                            dismissProgress()
                            if (result.code == 0) {
                                val bean = ChatInfoBean()
                                // For group-type rows the friend id also serves as groupCode;
                                // otherwise groupCode is empty. The same check picks GroupChatAct
                                // or ChatAct below.
                                if (Utils.isChatGroup(t.type)) {
                                    bean.groupCode = t.friend
                                } else {
                                    bean.groupCode = ""
                                }
                                bean.from = t.owner
                                bean.to = t.friend
                                bean.fromname =
                                    result.data?.userName
                                // A null or empty header is stored as an empty string, so the chat
                                // screen gets "" and never null; tophoto follows the same rule.
                                if (TextUtils.isEmpty(result.data?.userHeader)) {
                                    bean.fromphoto = ""
                                } else {
                                    bean.fromphoto = result.data?.userHeader
                                }
                                bean.tophoto =
                                    if (TextUtils.isEmpty(t.friend_photo)) "" else t.friend_photo
                                bean.toname = t.friend_name
                                val bundle = Bundle()
                                // The chat screen receives the whole bean as a Serializable under
                                // the key "info".
                                bundle.putSerializable("info", bean)
                                if (Utils.isChatGroup(t.type)) {
                                    startActivity(GroupChatAct::class.java, bundle)
                                } else {
                                    startActivity(ChatAct::class.java, bundle)
                                }
                            }
                        }
                    }
                }
            }
        // Fixed size is set because rows change only through the adapter, not through the
        // recycler's own size.
        viewBinding!!.recyclerview.setHasFixedSize(true)
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(
            mContext
        )
        viewBinding!!.recyclerview.adapter = adapter

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Does nothing while HttpUtils.TOKEN is non-empty. Otherwise it shows a centered popup whose
     * confirm action opens LoginPhoneAct and then dismisses the popup.
     */
    fun showLogin() {
        if (!TextUtils.isEmpty(HttpUtils.TOKEN)) {
            return
        }
        val popup = TipsPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.setTitle("您还未登录，请先登录")
        popup.setSel(object : TipsPopup.Sel {
            override fun sure() {
                // The login screen starts before dismiss is called, so the popup stays up until
                // the launch call returns.
                _startActivity(LoginPhoneAct::class.java)
                popup.dismiss()
            }
        })
    }

}
