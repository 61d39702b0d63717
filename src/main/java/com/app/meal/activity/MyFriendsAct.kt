/*
 * Shows the user's friends grouped under index-bar tags, with a search field and a button to
 * create a group chat. doBusiness wires the title bar, the search field and the refresh layout,
 * then calls autoRefresh, whose onRefresh runs setData(true). setData fetches friends through the
 * view model, sorts them with mDataHelper, groups them by baseIndexTag and gives the groups to the
 * outer adapter. Each outer row builds an inner adapter in setMaxAdapter. Tapping a contact sets
 * intoChat so onResume reloads once on return, and a confirmed delete calls
 * scFrameUserRelationdelete, which refreshes again on success.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MaxRecyclerView
import cn.pk.mylibrary.widget.MultiStateView

import com.app.meal.R
import com.app.meal.databinding.ActMyFriendsBinding
import com.app.meal.entity.ContactItemBean
import com.app.meal.entity.MyFriendsEntity
import com.app.meal.help.IndexBarDataHelperImpl
import com.app.meal.interfaces.IIndexBarDataHelper
import com.app.meal.popup.TipsPopup
import com.app.meal.viewmodel.FriendsViewModel
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportHelper

//我的好友
class MyFriendsAct : BaseFullscreenVMActivity<FriendsViewModel, ActMyFriendsBinding>() {
    /**
     * Set to true just before a contact's profile opens; onResume clears it and reloads, so the
     * list is only reloaded after returning from that screen.
     */
    var intoChat = false
    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left -> finish()
            R.id.lin_right -> _startActivity(CreateGroupAct::class.java)
        }
    }

    /**
     * Paging state for setData. onLoadMore only closes the footer, so in practice only page 1 with
     * up to 500 friends is requested.
     */
    var pageNum = 1
    var pageSize = 500
    var isRefresh: Boolean = true
    /**
     * Search text sent with every request; it is updated only when Enter is pressed in the search
     * field.
     */
    var key = ""
    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "我的好友"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linSearch.setOnClickListener(this)
        viewBinding.top.linRight.visible()
        viewBinding.top.rightTitle.text = "创建群聊"
        viewBinding.top.rightImg.gone()
        viewBinding.top.linRight.setOnClickListener(this)

        viewBinding.edContent?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Reacts only when a key event comes with the action and its code is Enter;
                // callbacks with a null event return false and fall through to the default
                // handling.
                if (event != null) {
                    if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                        SupportHelper.hideSoftInput(viewBinding.edContent)
                        key = viewBinding.edContent.text.toString()
                        viewBinding.smartRefresh.autoRefresh()
                        return true
                    }
                }
                return false
            }
        })



        // Must be assigned before the first refresh, because setData dereferences mDataHelper with
        // !!.
        mDataHelper = IndexBarDataHelperImpl()
        // Attaches an empty adapter first so setData always has an adapter whose datas it can
        // replace.
        setAdapter(arrayListOf())
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewBinding.smartRefresh.finishLoadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    setData(true)
                }

            })

        // Initial load: autoRefresh fires onRefresh, which calls setData(true).
        viewBinding.smartRefresh.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if(intoChat){
            intoChat = false
            // Delayed by 200 ms rather than started at once.
            viewBinding.smartRefresh.autoRefresh(200)
        }
    }

    private var adapter: CommonAdapter<MyFriendsEntity>? = null

    fun setData(refresh: Boolean) {
        // A refresh resets to page 1, otherwise the page advances by one.
        if (refresh) pageNum = 1 else pageNum++
        isRefresh = refresh

        viewModel.viewModelScope.launch {
            // Passes the current search key and an empty string as the last argument.
            val result = viewModel?.pagelist(pageNum, pageSize ,key,"")
            if (result != null) {
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                if (result.code == 0) {
                    val contacts = arrayListOf<ContactItemBean>()
                    // Maps userCode2, userName2 and userHeader2 onto id, nickName and avatarUrl,
                    // and an empty header becomes "".
                    result.data!!.list!!.forEach { friend ->
                        val entity = ContactItemBean()
                        entity.id = friend.userCode2
                        entity.nickName = friend.userName2
                        entity.avatarUrl = if (!TextUtils.isEmpty(friend.userHeader2))friend.userHeader2 else ""
                        contacts.add(entity)
                    }

                    // Must run before grouping, because the grouping below reads each contact's
                    // baseIndexTag in the order this call leaves contacts.
                    mDataHelper!!.sortSourceDatas(contacts)

                    val groups = arrayListOf<MyFriendsEntity>()
                    if (contacts.size > 0) {
                        // one group per distinct index tag, in sorted order
                        var baseIndexTag = contacts[0].baseIndexTag
                        val firstGroup = MyFriendsEntity()
                        firstGroup.baseIndexTag = contacts[0].baseIndexTag
                        firstGroup.contactItemBeanList = arrayListOf()
                        groups.add(firstGroup)
                        for (i in contacts.indices) {
                            if (!baseIndexTag.equals(contacts[i].baseIndexTag)) {
                                baseIndexTag = contacts[i].baseIndexTag
                                val group = MyFriendsEntity()
                                group.baseIndexTag = baseIndexTag
                                group.contactItemBeanList = arrayListOf()
                                groups.add(group)
                            }
                        }
                        Log.i("test15", Gson().toJson(groups))

                        // Second pass: each group scans every contact and collects those whose tag
                        // matches, which keeps the sorted order inside each group.
                        for (group in groups) {
                            for (contact in contacts) {
                                if (group.baseIndexTag.equals(contact.baseIndexTag)) {
                                    group.contactItemBeanList.add(contact)
                                }
                            }
                        }
                        Log.i("test15", Gson().toJson(groups))
                    }
                    // Data is replaced only when code is 0; any other code leaves the previously
                    // shown groups in place.
                    adapter?.datas = groups
                }
            }

            // Runs after every request, whatever its outcome, and picks the empty or content state
            // from whatever the adapter now holds.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }

        }

    }

    fun setAdapter(list: ArrayList<MyFriendsEntity>) {
        // Outer list: one row per tag group, showing the tag as its title and the group's contacts
        // in a nested list.
        adapter = object : CommonAdapter<MyFriendsEntity>(
            mContext, R.layout.item_my_friends, list
        ) {
            override fun convert(holder: ViewHolder?, t: MyFriendsEntity?) {
                holder?.setText(R.id.tv_title,t?.baseIndexTag)
               // Each bind creates a new inner adapter for that group's contacts.
               setMaxAdapter(t!!.contactItemBeanList,holder!!.getView(R.id.maxrecyclerview))
            }
        }

        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    fun setMaxAdapter(list: List<ContactItemBean>,maxRecyclerView:MaxRecyclerView){
        val mAdapter = object  :  CommonAdapter<ContactItemBean>(mContext, R.layout.item_my_friends_two, list
            ) {
            override fun convert(holder: ViewHolder, t: ContactItemBean) {
                holder.setText(R.id.tv_title,t.nickName)
                GlideUtils.loadCircle(mContext!!, t.avatarUrl, holder.getView(R.id.img))
                try {
                    // Hides the divider under the last contact of a group and shows it on all the
                    // others.
                    if(holder.adapterPosition == list.size-1) holder.setVisible(R.id.view,false) else holder.setVisible(R.id.view,true)
                }catch (e:Exception){

                }
                holder.getView<LinearLayout>(R.id.lin).setOnClickListener {
                    // Flag set before leaving, so onResume reloads the list when the user comes
                    // back from the profile.
                    intoChat = true
                    val bundle = Bundle()
                    bundle.putString("userCode",t.id)
                    bundle.putString("nickName",getEmptyString(t.nickName))
                    startActivity(ProfileInfoAct::class.java, bundle)
                }
                // Delete goes through a centered confirmation popup; only its sure callback
                // removes the friend.
                holder.getView<TextView>(R.id.tv_del).setOnClickListener {
                    //删除好友确认弹框
                    val popup = TipsPopup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.setTitle("确认删除该好友吗？")
                    popup.setSel(object : TipsPopup.Sel {
                        override fun sure() {
                            // Dismisses the popup first, then starts the delete for this contact's
                            // id.
                            popup.dismiss()
                            scFrameUserRelationdelete(t.id)
                        }

                    })

                }
            }
        }

        maxRecyclerView.layoutManager = LinearLayoutManager(mContext)
        maxRecyclerView.adapter = mAdapter
    }


    private var mDataHelper: IIndexBarDataHelper? = null
    fun scFrameUserRelationdelete(userCode: String) {
        // Shows progress for the duration of the call. On code 0 it reloads the list through
        // autoRefresh, and on any other code nothing further happens.
        viewModel.viewModelScope.launch {
             showProgress()
            val result = viewModel.scFrameUserRelationdelete(userCode)
            dismissProgress()
            if (result.code == 0) {
                viewBinding?.smartRefresh?.autoRefresh()
            }
        }
    }




}
