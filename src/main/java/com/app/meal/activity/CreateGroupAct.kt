/*
 * Shows the user's friends grouped under index tags, lets the user tick several of them, and
 * creates a group chat from the ticked ones. doBusiness wires the listeners and triggers a
 * refresh. The refresh calls setData, which fetches friends, turns them into ContactItemBean,
 * sorts them, groups them into MyFriendsEntity sections and hands the sections to the outer
 * adapter. Each section row builds its own inner list with setMaxAdapter. Ticks are stored on the
 * shared ContactItemBean objects, which widgetClick later reads to call groupadd and then
 * personalInfo before opening GroupChatAct.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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
import com.app.meal.databinding.ActCreateGroupBinding
import com.app.meal.entity.ContactItemBean
import com.app.meal.entity.GroupaddBody
import com.app.meal.entity.MyFriendsEntity
import com.app.meal.help.IndexBarDataHelperImpl
import com.app.meal.imentity.ChatInfoBean
import com.app.meal.interfaces.IIndexBarDataHelper
import com.app.meal.viewmodel.FriendsViewModel
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.SupportHelper

class CreateGroupAct : BaseFullscreenVMActivity<FriendsViewModel, ActCreateGroupBinding>() {
    /**
     * Only setData(true) is called in this class, so pageNum is reset to 1 on every request and up
     * to 500 friends come back in a single page.
     */
    var pageSize: Int = 500

    private var adapter: CommonAdapter<MyFriendsEntity>? = null
    /**
     * Sorts contacts and gives each one its index tag. It is created in doBusiness before the
     * first refresh can reach setData.
     */
    private var mDataHelper: IIndexBarDataHelper? = null

    var pageNum: Int = 1
    var isRefresh = true
    /**
     * Search text sent to pagelist. It is empty until the user presses Enter in the search box.
     */
    var key: String = ""

    override fun doBusiness(mContext: Context?) {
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
                // IME actions that arrive without a KeyEvent have a null event, so they return
                // false and start no search. Only an Enter key event starts a search.
                if (event?.keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false
                }
                SupportHelper.hideSoftInput(viewBinding?.edContent)
                // key is set before autoRefresh so that the setData call made by the refresh uses
                // the new filter.
                key = viewBinding.edContent.text.toString()
                viewBinding.smartRefresh.autoRefresh()
                return true
            }
        })

        mDataHelper = IndexBarDataHelperImpl()

        // Creates the outer adapter with an empty list up front, so setData and widgetClick find a
        // non-null adapter.
        setAdapter(ArrayList<MyFriendsEntity>())
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more only closes the footer. No further page is fetched.
                viewBinding?.smartRefresh?.finishLoadMore()
            }
        })
        // Starts onRefresh, and so setData(true), as soon as the screen opens.
        viewBinding?.smartRefresh?.autoRefresh()
    }

    override fun initParms(parms: Bundle?) {

    }

    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        isRefresh = refresh
        viewModel.viewModelScope.launch {
            val pagelistEntity = viewModel.pagelist(pageNum, pageSize, key, "")
            // Both indicators are closed before the result is checked, so the spinner stops even
            // when the request fails or returns null.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()
            pagelistEntity?.run {
                if (code == 0) {
                    val sourceDatas: ArrayList<ContactItemBean> = ArrayList()

                    // Maps the userCode2, userName2 and userHeader2 fields into a contact. A blank
                    // header becomes an empty avatar URL.
                    for (friend in data!!.list) {
                        val contact = ContactItemBean()
                        contact.id = friend.userCode2
                        contact.nickName = friend.userName2
                        contact.avatarUrl = if (TextUtils.isEmpty(friend.userHeader2)) "" else friend.userHeader2
                        sourceDatas.add(contact)
                    }
                    // Sorting must happen before grouping, because the loop below opens a new
                    // section only when the tag differs from the previous contact's tag.
                    mDataHelper!!.sortSourceDatas(sourceDatas)
                    val myFriendsEntityList = ArrayList<MyFriendsEntity>()


                    // For example, sorted tags A, A, B, C give sections A, B, C. The second pass
                    // then puts both A contacts into A, and one contact each into B and C. An
                    // empty result list leaves myFriendsEntityList empty.
                    if (sourceDatas.size > 0) {
                        // One section per index tag of the sorted contacts
                        var index = sourceDatas.get(0).getBaseIndexTag()
                        var newSection = MyFriendsEntity()
                        newSection.baseIndexTag = sourceDatas.get(0)?.getBaseIndexTag()
                        newSection.contactItemBeanList = ArrayList()
                        myFriendsEntityList.add(newSection)

                        for (i in 0..sourceDatas.size - 1) {
                            if (index != sourceDatas.get(i).getBaseIndexTag()) {
                                index = sourceDatas.get(i).getBaseIndexTag()
                                newSection = MyFriendsEntity()
                                newSection.baseIndexTag = index
                                newSection.contactItemBeanList = ArrayList()
                                myFriendsEntityList.add(newSection)
                            }
                        }
                        Log.i("test15", Gson().toJson(myFriendsEntityList))
                        // Each section scans every contact and takes the ones with an equal tag,
                        // so the cost is sections times contacts.
                        for (section in myFriendsEntityList) {
                            for (contact in sourceDatas) {
                                if (section.getBaseIndexTag() == contact.getBaseIndexTag()) {
                                    section.contactItemBeanList.add(contact)
                                }
                            }
                        }
                        Log.i("test15", Gson().toJson(myFriendsEntityList))
                    }
                    // Replaces the whole outer list. When code is not 0 or the response is null,
                    // the previously shown sections stay.
                    adapter?.setDatas(myFriendsEntityList)
                }
            }

            // The empty state comes from the adapter's current data, not from this response. A
            // failed refresh after a good one still shows content.
            val isEmpty = adapter?.getDatas()!!.size == 0
            if (isEmpty) viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY) else viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
        }
    }

    fun setAdapter(list: ArrayList<MyFriendsEntity>) {
        // Each outer row is one section: the tag as its header and a nested list of that section's
        // contacts.
        adapter = object : CommonAdapter<MyFriendsEntity>(mContext, R.layout.item_my_friends, list!!) {
            override fun convert(holder: ViewHolder?, t: MyFriendsEntity?) {
                holder?.setText(R.id.tv_title, t?.getBaseIndexTag())
                // A new inner adapter is built on every bind over the section's own list. A
                // toggled isSelected therefore stays on the ContactItemBean objects that
                // widgetClick iterates later.
                setMaxAdapter(t!!.getContactItemBeanList(), holder!!.getView<MaxRecyclerView>(R.id.maxrecyclerview))
            }
        }
        viewBinding.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding.recyclerview.setAdapter(adapter)
    }

    fun setMaxAdapter(list: List<ContactItemBean>, maxRecyclerView: MaxRecyclerView) {
        var maxAdapter = object : CommonAdapter<ContactItemBean>(mContext, R.layout.item_my_friends_two_select, list) {
            override fun convert(holder: ViewHolder, t: ContactItemBean) {
                holder.setText(R.id.tv_title, t.nickName)
                GlideUtils.loadCircle(mContext!!, t.avatarUrl, holder.getView(R.id.img))
                try {
                    // Hides the divider on the last contact of a section. Any exception from this
                    // check is swallowed, and the divider keeps its previous visibility.
                    if (holder.adapterPosition == list!!.size - 1) {
                        holder.setVisible(R.id.view, false)
                    } else {
                        holder.setVisible(R.id.view, true)
                    }
                } catch (e: Exception) {

                }
                // view_gx shows the tick state held in isSelected.
                if (t.isSelected) {
                    holder.setVisible(R.id.view_gx, true)
                } else {
                    holder.setVisible(R.id.view_gx, false)
                }

                holder.getView<LinearLayout>(R.id.lin)
                    .setOnClickListener(
                        View.OnClickListener {
                            // Flips the selection and redraws only this section's inner list.
                            t.isSelected = !t.isSelected
                            notifyDataSetChanged()
                        })
            }
        }
        maxRecyclerView.setLayoutManager(LinearLayoutManager(mContext))
        maxRecyclerView.setAdapter(maxAdapter)
    }

    /**
     * Shows progress while the relation is deleted, and refreshes the friend list only when the
     * call returns code 0.
     */
    fun scFrameUserRelationdelete(userCode: String) {
        viewModel.viewModelScope.launch {
            showProgress()
            var result = viewModel.scFrameUserRelationdelete(userCode)
            dismissProgress()
            if (result.code == 0) {
                viewBinding?.smartRefresh?.autoRefresh()
            }
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.getId()) {
            R.id.lin_left -> finish()
            R.id.lin_right -> {
                // Stops before any request when no adapter exists.
                if (adapter == null) {
                    "请先选择好友".toasterr()
                    return
                }
                // Collects the ids of selected contacts that have a non-empty id, joined by
                // commas, and counts them in i. For example, selecting a and b gives "a,b," with i
                // = 2.
                var codes = StringBuilder()
                var i = 0
                for (section in adapter!!.getDatas()) {
                    for (contact in section.contactItemBeanList) {
                        if (contact.isSelected && !TextUtils.isEmpty(contact.id)) {
                            codes.append(contact.id).append(",")
                            i++
                        }
                    }
                }
                if (codes.length == 0) {
                    "请先选择好友".toasterr()
                    return
                }
                // At least two selected contacts are needed. One selection gives i = 1 and stops
                // here.
                if (i < 2) {
                    "创建群聊最低需3名好友".toasterr()
                    return
                }
                // Drops the trailing comma, so "a,b," becomes "a,b". This is safe because the
                // length was checked to be above 0.
                codes.deleteCharAt(codes.length - 1)
                viewModel.viewModelScope.launch {
                    showProgress()
                    var body = GroupaddBody()
                    val userCodes = codes.toString()
                    body.userCode = userCodes
                    Log.i("test44", "code=" + userCodes)
                    val groupaddEntity = viewModel.groupadd(body)
                    // On failure the progress is dismissed and the server message is shown. No
                    // chat is opened.
                    if (groupaddEntity.code != 0) {
                        dismissProgress()
                        groupaddEntity.msg.toasterr()
                        return@launch
                    }
                    // The progress stays visible through both delays: 200 ms before the success
                    // toast and 400 ms after it.
                    delay(200L)
                    "创建成功".toast()
                    delay(400L)
                    // The user's own profile is fetched next. The progress is dismissed only once
                    // that call returns.
                    viewModel.viewModelScope.launch {
                        val personalInfoEntity = viewModel.personalInfo()
                        dismissProgress()
                        if (personalInfoEntity.code == 0) {
                            var chatInfo = ChatInfoBean()
                            // The new group's code is used as both groupCode and the recipient.
                            // The sender is the current user, and a blank userHeader becomes an
                            // empty photo.
                            chatInfo.groupCode = groupaddEntity?.data!!.groupCode
                            chatInfo.from = personalInfoEntity?.data!!.userCode
                            chatInfo.to = groupaddEntity?.data!!.groupCode
                            chatInfo.fromname = personalInfoEntity.data?.userName
                            chatInfo.fromphoto =
                                if (TextUtils.isEmpty(
                                        personalInfoEntity.data?.userHeader) ) "" else personalInfoEntity.data?.userHeader
                            // The recipient photo is a fixed string and is not taken from either
                            // response.
                            chatInfo.tophoto =
                                "http://media-bucket.example/upload/1717552411891.jpg?Expires=2032912404&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE";
                            chatInfo.toname = groupaddEntity.data!!.groupTitle

                            val bundle = Bundle()
                            // The chat details go to GroupChatAct as a Serializable under the
                            // "info" key.
                            bundle.putSerializable("info", chatInfo)
                            startActivity(GroupChatAct::class.java, bundle)
                        } else {
                            personalInfoEntity.msg.toasterr()
                        }
                    }
                }
            }

        }
    }

}
