/*
 * Lets the user choose friends or members to receive a meal authorisation, then submits the grant.
 * The setData() call picks one of two list loaders: setData(true) for friends or
 * scFrameUserViplist for members. Each loader fetches the meal's existing grants and one page of
 * people, turns them into ContactItemBean rows for contactListview, and fills the chip grid held
 * by adapter when that grid is empty. Ticking a row adds a chip through add(Int), unticking
 * removes one through remove(Int), and a phone search with no match adds a phone-only chip through
 * add(String). The list loaders, the click handlers and Mealedit all read and write the same
 * state, phonelist and adapter.datas. Mealedit turns the chips into the grant request, sends a
 * chat message over WebSocketManager and opens MealSureSuccessAct.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.app.meal.R
import com.app.meal.databinding.ActShareFriendsNewBinding
import com.app.meal.entity.ContactItemBean
import com.app.meal.entity.GroupaddBody
import com.app.meal.entity.HeadEntity
import com.app.meal.entity.MealeditBody
import com.app.meal.entity.SelectEntity
import com.app.meal.imentity.SocketBody
import com.app.meal.popup.TypePopup
import com.app.meal.view.ContactListView
import com.app.meal.viewmodel.FriendsViewModel
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import socket.WebSocketManager

/**
 * All screen state lives in plain mutable fields. initParms fills mealCode, mealSign and mealIsm
 * from the launch Bundle, and each is an empty string when its key is absent.
 */
class ShareFriendsNewAct : BaseFullscreenVMActivity<FriendsViewModel, ActShareFriendsNewBinding>() {
    /**
     * false selects the member list (scFrameUserViplist) and true selects the friend list
     * (setData(true)). The two type tabs flip it and reload.
     */
    var isfriend: Boolean = false
    /**
     * Grid of everyone currently chosen, and its datas list is what Mealedit submits. It is
     * created in setAdapter and force-unwrapped by the loaders and click handlers, so setAdapter
     * has to run before any response or click reaches them.
     */
    private var adapter: CommonAdapter<HeadEntity>? = null

    var state = 0
    var mealCode = ""
    var mealSign = ""
    /**
     * Reset to 1 on refresh and incremented otherwise. Every call shown here passes refresh =
     * true, so with pageSize 500 only the first page of up to 500 people is requested.
     */
    var pageNum: Int = 1
    var pageSize: Int = 500
    var isRefresh: Boolean = true
    var mealIsm = ""
    /**
     * Phone-only chips (isPhone true), kept apart from contact chips so they can be appended again
     * when a loader rebuilds an empty grid. Deleting a phone chip in the grid also takes it out of
     * this list.
     */
    var phonelist: ArrayList<HeadEntity> = ArrayList()
    /**
     * Options for the search-type popup, filled in doBusiness with the phone entry pre-selected.
     * The popup's sure callback reads isSelect to set code.
     */
    var searchTypes = ArrayList<SelectEntity>()
    /**
     * Must stay in step with the codes in searchTypes: "0" searches by phone and "1" searches by user
     * name.
     */
    var code = "0"//0手机号   1用户名
    /**
     * Search filters passed to both list requests. Both start empty, and after a search click at
     * most one of them holds text.
     */
    var userMobile2 = ""
    var userName2 = ""
    /**
     * Serialises the SocketBody messages that Mealedit sends over the WebSocket.
     */
    val gson = Gson()
    /**
     * Single click dispatcher for every view registered in doBusiness. Ids that match no branch
     * fall into the empty else.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.layout_left_select -> {
                // The popup is anchored below the selector and made as wide as it. If the callback
                // gets more than one selected entry, the last one wins for code, label, hint and
                // input type.
                val popup = TypePopup(getMContext())
                popup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                popup.setWidth(viewBinding.layoutLeftSelect.width)
                popup.showPopupWindow(viewBinding.layoutLeftSelect)
                popup.setAdapter(searchTypes)
                popup.setOnSelectClick(object : TypePopup.OnSelectClick {
                    override fun sure(list: ArrayList<SelectEntity>) {
                        for (bean in list) {
                            if (bean.isSelect) {
                                code = bean.code
                                viewBinding.tvSelectName.text = bean.title
                                if ("0".equals(code)) {
                                    viewBinding.editPhone.hint = "输入好友手机号"
                                    viewBinding.editPhone.inputType = InputType.TYPE_CLASS_NUMBER
                                } else {
                                    viewBinding.editPhone.hint = "请输入用户名"
                                    viewBinding.editPhone.inputType = InputType.TYPE_CLASS_TEXT
                                }
                                // Clearing the field keeps text typed for one mode, such as a user
                                // name, from staying in a field now limited to numbers.
                                viewBinding.editPhone.setText("")
                            }
                        }
                    }
                })
            }
            // Exactly one of userName2 and userMobile2 carries the typed text, and the other is
            // cleared, so the search uses only the selected field.
            R.id.tv_phone_sure -> {
                val phone = viewBinding.editPhone.text.toString()
                if ("1".equals(code)) {
                    userName2 = phone
                    userMobile2 = ""
                } else {
                    userName2 = ""
                    userMobile2 = phone
                }
                // Reloads whichever list the current tab shows, using these filters. A phone
                // search with no match adds a phone chip instead of replacing the rows.
                setData()
            }
            R.id.tv_sure -> {
                // Mealedit validates the chips itself, so the submit button needs no check here.
                state = 0
                Mealedit()
            }
            R.id.tv_type_left -> {
                // Highlights the left tab and dims the right one, then switches to the member
                // list. Both tab branches reload from page 1 with the current search filters.
                viewBinding.tvTypeLeft.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color._485EE1
                    )
                )
                viewBinding.tvTypeRight.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color._999999
                    )
                )
                isfriend = false
                setData()
            }
            R.id.tv_type_right -> {
                viewBinding.tvTypeLeft.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color._999999
                    )
                )
                viewBinding.tvTypeRight.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color._485EE1
                    )
                )
                isfriend = true
                setData()
            }
            else -> {

            }
        }
    }

    /**
     * Registers the click targets, fills the search types, creates an empty chip grid and loads
     * the first list. setAdapter is called before setData because the loaders dereference adapter
     * as soon as their response arrives.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.title.text = "授权给好友"
        viewBinding.layoutLeftSelect.setOnClickListener(this)
        viewBinding.tvPhoneSure.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvTypeLeft.setOnClickListener(this)
        viewBinding.tvTypeRight.setOnClickListener(this)
        // The first entry starts selected, which matches the default code "0".
        searchTypes.add(SelectEntity("手机号", true, "0"))
        searchTypes.add(SelectEntity("用户名", false, "1"))

        setAdapter(ArrayList())

        setData()
    }

    /**
     * Chooses the loader from isfriend. Both loaders share pageNum, userName2 and userMobile2.
     */
    fun setData() {
        if (isfriend) {
            setData(true)
        } else {
            scFrameUserViplist(true)
        }
    }

    /**
     * Adds a phone-only chip only if the number is exactly 11 characters long and not already in
     * phonelist. For example, a 7-character entry is rejected with a toast, and so is a number
     * already in phonelist. In both cases the field keeps its text. The duplicate check looks at
     * phonelist only, not at contact chips. On success the grid becomes visible, the keyboard
     * hides and the field clears.
     */
    fun add(phone: String) {
        state = 1
        if (phone.length != 11) {
            toasterr("请输入正确的手机号")
            return
        }
        var isNew = true
        for (bean in phonelist) {
            if (bean.userMobile2.equals(phone)) {
                isNew = false
                break
            }
        }
        if (!isNew) {
            toasterr("该手机号已存在")
            return
        } else {
            viewBinding.linTop.visibility = View.VISIBLE
            val bean = HeadEntity()
            bean.isPhone = true
            bean.userMobile2 = phone
            bean.url = ""
            phonelist.add(bean)
            // The same entry goes into both phonelist and the grid, so the delete handler in
            // setAdapter can take it out of both.
            adapter?.datas?.add(bean)
            adapter?.notifyDataSetChanged()
        }
        hideSoftInput()
        viewBinding.editPhone.setText("")
    }

    fun userlist() {
    }

    /**
     * Removes the chip of the contact at p, the one just unticked. Chips with an empty usercode are
     * skipped.
     */
    fun remove(p: Int) {
        // pos ends as the last grid index whose usercode equals the contact's userCode. It stays
        // -1 when nothing matches, and then nothing is removed.
        var pos = -1
        for (i in 0 until adapter!!.datas.size) {
            for (bean in listOf(viewBinding.contactListview.getData()[p])) {
                if (TextUtils.isEmpty(adapter!!.datas[i].usercode)) {
                    continue
                }
                if (adapter!!.datas[i].usercode.equals(bean.userCode)) {
                    pos = i
                    break
                }
            }
        }
        if (pos >= 0) {
            adapter?.remove(pos)
        }
    }

    /**
     * Friend-list loader. It fetches this meal's existing grants, then one page of friends
     * filtered by the search fields, and rebuilds the rows and, on an empty grid, the chips. The
     * two requests run one after the other in viewModelScope. The screen changes only when
     * page.code is 0, so a null or failed page leaves it as it was.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        isRefresh = refresh
        viewModel.viewModelScope.launch {
            // Grants are fetched before the page so that the selected flags are set before the
            // rows are handed to the list.
            val grants = viewModel.userlist(mealCode)
            val page = viewModel.pagelist(pageNum, pageSize, userName2, userMobile2)
            if (page != null) {
                if (page.code == 0) {
                    // A phone search that returns an empty list adds the typed number as a
                    // phone-only chip and returns early, so the rows already on screen stay.
                    if (!TextUtils.isEmpty(userMobile2) && page.data != null) {
                        if (page.data.list != null && page.data.list.size == 0) {
                            add(userMobile2)
                            return@launch
                        }
                    }
                    // Each friend maps to a row whose id and userCode are both userCode2, so chips
                    // built from either field match the same row. A missing avatar becomes an
                    // empty string.
                    var data: ArrayList<ContactItemBean> = ArrayList()
                    for (bean in page.data.list) {
                        val contactItemBean = ContactItemBean()
                        contactItemBean.id = bean.userCode2
                        contactItemBean.nickName = bean.userName2
                        contactItemBean.userMobile = bean.userMobile2
                        contactItemBean.userCode = bean.userCode2
                        contactItemBean.avatarUrl =
                            if (TextUtils.isEmpty(bean.userHeader2)) "" else bean.userHeader2
                        data.add(contactItemBean)
                    }
                    // Each existing authorisation with a userCode marks the matching contact as
                    // selected. One with only a mobile becomes a phone-only entry in phonelist
                    // while no chips exist yet, shown as a chip even without a matching contact.
                    if (grants.code == 0) {
                        val grantList = grants.data
                        if (grantList != null) {
                            for (bean in grantList) {
                                if (!TextUtils.isEmpty(bean.userCode)) {
                                    for (contact in data) {
                                        if (contact.userCode.equals(bean.userCode)) {
                                            contact.isSelected = true
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(bean.userMobile) && adapter!!.datas.size == 0) {
                                        val phoneChip = HeadEntity()
                                        phoneChip.isPhone = true
                                        phoneChip.userMobile2 = bean.userMobile
                                        phoneChip.url = ""
                                        phonelist.add(phoneChip)
                                    }
                                }
                            }
                        }
                    }

                    // Chips for contacts that already hold a grant. They are used only when the
                    // grid is empty.
                    var list: ArrayList<HeadEntity> = ArrayList()
                    for (bean in data) {
                        if (bean.isSelected) {
                            Log.i("test15", bean.nickName)
                            val chip = HeadEntity(bean.id)
                            chip.url = bean.avatarUrl
                            chip.userMobile2 = bean.userMobile
                            chip.usercode = bean.userCode
                            list.add(chip)
                        }
                    }
                    // A grid that already has chips keeps them, and the new rows only gain ticks
                    // for contacts that have a chip. Otherwise the grid is rebuilt from the
                    // granted contacts followed by phonelist. For example, a contact ticked before
                    // a search stays ticked in the new rows, and its chip is not added twice.
                    if (adapter!!.datas.size > 0) {
                        for (bean in data) {
                            for (chip in adapter!!.datas) {
                                if (bean.userCode.equals(chip.usercode)) {
                                    bean.isSelected = true
                                }
                            }
                        }
                    } else {
                        adapter?.setDatas(list)
                        if (phonelist.size > 0) {
                            adapter?.addDatas(phonelist)
                        }
                    }
                    if (adapter!!.datas.size > 0) {
                        viewBinding.linTop.visibility = View.VISIBLE
                    } else {
                        viewBinding.linTop.visibility = View.GONE
                    }
                    // The listener is replaced on each load. The positions it receives go to
                    // add(Int) and remove(Int), which read contactListview.getData() at that
                    // position.
                    viewBinding.contactListview.onDataSourceChanged(data)
                    viewBinding.contactListview.setOnImgPosClick(object :
                        ContactListView.OnImgPosClick {
                        override fun click(pos: Int, select: Boolean) {
                            if (select) {
                                add(pos)
                            } else {
                                remove(pos)
                            }
                            if (adapter!!.datas.size > 0) {
                                viewBinding.linTop.visibility = View.VISIBLE
                            } else {
                                viewBinding.linTop.visibility = View.GONE
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Member-list loader. It follows the same steps as setData(refresh) but makes a different page
     * request, so a change to the matching or chip logic in one is not picked up by the other.
     */
    fun scFrameUserViplist(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        isRefresh = refresh
        viewModel.viewModelScope.launch {
            val grants = viewModel.userlist(mealCode)
            val page =
                viewModel.scFrameUserViplist(pageNum, pageSize, userName2, userMobile2)
            if (page != null) {
                if (page.code == 0) {
                    if (!TextUtils.isEmpty(userMobile2) && page.data != null) {
                        if (page.data.list != null && page.data.list.size == 0) {
                            add(userMobile2)
                            return@launch
                        }
                    }
                    var data: ArrayList<ContactItemBean> = ArrayList()
                    for (bean in page.data.list) {
                        val contactItemBean = ContactItemBean()
                        contactItemBean.id = bean.userCode2
                        contactItemBean.nickName = bean.userName2
                        contactItemBean.userMobile = bean.userMobile2
                        contactItemBean.userCode = bean.userCode2
                        contactItemBean.avatarUrl =
                            if (TextUtils.isEmpty(bean.userHeader2)) "" else bean.userHeader2
                        data.add(contactItemBean)
                    }
                    if (grants.code == 0) {
                        val grantList = grants.data
                        if (grantList != null) {
                            for (bean in grantList) {
                                if (!TextUtils.isEmpty(bean.userCode)) {
                                    for (contact in data) {
                                        if (contact.userCode.equals(bean.userCode)) {
                                            contact.isSelected = true
                                        }
                                    }
                                } else {
                                    // Once the grid holds chips, later loads add no mobile-only
                                    // grants to phonelist.
                                    if (!TextUtils.isEmpty(bean.userMobile) && adapter!!.datas.size == 0) {
                                        val phoneChip = HeadEntity()
                                        phoneChip.isPhone = true
                                        phoneChip.userMobile2 = bean.userMobile
                                        phoneChip.url = ""
                                        phonelist.add(phoneChip)
                                    }
                                }
                            }
                        }
                    }

                    var list: ArrayList<HeadEntity> = ArrayList()
                    for (bean in data) {
                        if (bean.isSelected) {
                            Log.i("test15", bean.nickName)
                            val chip = HeadEntity(bean.id)
                            chip.url = bean.avatarUrl
                            chip.userMobile2 = bean.userMobile
                            chip.usercode = bean.userCode
                            list.add(chip)
                        }
                    }
                    // Keeping the existing chips lets choices made before a search or a tab switch
                    // survive the reload.
                    if (adapter!!.datas.size > 0) {
                        for (bean in data) {
                            for (chip in adapter!!.datas) {
                                if (bean.userCode.equals(chip.usercode)) {
                                    bean.isSelected = true
                                }
                            }
                        }
                    } else {
                        adapter?.setDatas(list)
                        if (phonelist.size > 0) {
                            adapter?.addDatas(phonelist)
                        }
                    }
                    if (adapter!!.datas.size > 0) {
                        viewBinding.linTop.visibility = View.VISIBLE
                    } else {
                        viewBinding.linTop.visibility = View.GONE
                    }
                    viewBinding.contactListview.onDataSourceChanged(data)
                    viewBinding.contactListview.setOnImgPosClick(object :
                        ContactListView.OnImgPosClick {
                        override fun click(pos: Int, select: Boolean) {
                            if (select) {
                                add(pos)
                            } else {
                                remove(pos)
                            }
                            if (adapter!!.datas.size > 0) {
                                viewBinding.linTop.visibility = View.VISIBLE
                            } else {
                                viewBinding.linTop.visibility = View.GONE
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * Adds a chip for the contact at pos unless a chip with the same non-empty usercode already
     * exists. Chips without a usercode, such as phone chips, are skipped in the check, so a
     * contact whose userCode is empty gets a new chip on every tick.
     */
    fun add(pos: Int) {
        var bean: ContactItemBean = viewBinding.contactListview.getData().get(pos)
        var usercode = ""
        if (!TextUtils.isEmpty(bean.userCode)) {
            usercode = bean.userCode
        }
        var isNew = true
        if (adapter!!.datas.size > 0) {
            for (entity in adapter!!.datas) {
                if (!TextUtils.isEmpty(entity.usercode)) {
                    if (entity.usercode.equals(usercode)) {
                        isNew = false
                    }
                } else {
                    continue
                }
            }
        } else {
            isNew = true
        }
        if (isNew) {
            val bean = viewBinding.contactListview.getData().get(pos)
            val chip = HeadEntity(bean.id)
            chip.url = bean.avatarUrl
            chip.userMobile2 = bean.userMobile
            chip.usercode = bean.userCode
            // The chip goes into the grid only, not into phonelist. A later load that rebuilds an
            // empty grid brings it back only if it is a saved grant.
            adapter!!.datas.add(chip)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Submits the grant for mealCode to everyone in the grid, then messages them over the socket
     * and opens MealSureSuccessAct. mealTarget joins every chip's userMobile2, and code joins the
     * usercodes of contact chips only. Each is comma-separated with the trailing comma dropped.
     * For example, chips [contact m1/U1, phone m2] give mealTarget "m1,m2" and code "U1".
     */
    fun Mealedit() {
        viewModel.viewModelScope.launch {
            val body = MealeditBody()
            body.mealCode = mealCode
            var code = StringBuilder()
            var mealTarget = StringBuilder()
            if (adapter!!.datas.size > 0) {
                for (bean in adapter!!.datas) {
                    mealTarget.append(bean.userMobile2).append(",")
                    if (!bean.isPhone) {
                        code.append(bean.usercode).append(",")
                    }
                }
            }
            // An empty grid stops here with a toast, before any request is made.
            if (mealTarget.length == 0) {
                toasterr("请选择好友或输入好友手机号")
                return@launch
            }
            var between = ""
            // For any other mealIsm the message text is mealSign alone.
            if (("0").equals(mealIsm)) {
                between = "(M)"
            }
            // Dropping the last character removes the trailing comma. mealTarget is non-empty
            // here, so the index is valid.
            body.mealTarget = mealTarget.deleteCharAt(mealTarget.length - 1).toString()
            showProgress()
            // Mealedit is awaited first, and each branch below then checks its result.
            val mealeditResult = viewModel.Mealedit(body)
            // Only contact chips (non-phone) add a usercode. Two or more codes create a group and
            // post one "chatGroup" message, one code posts a direct "user" message to that code
            // once Mealedit succeeded, and otherwise the Mealedit response alone decides.
            if (code.length > 0) {
                val s = code.deleteCharAt(code.length - 1).toString()
                var usercodes = s.split(",")
                if (usercodes.size >= 2) {
                    val body = GroupaddBody()
                    body.userCode = s
                    body.mealCode = mealCode
                    val groupadd = viewModel.groupadd(body)
                    // A failed group creation or a failed Mealedit ends here with a toast, and no
                    // message is sent.
                    if (groupadd.code != 0 || mealeditResult.code != 0) {
                        toast("授权失败")
                        dismissProgress()
                        return@launch
                    }
                    val personalInfo = viewModel.personalInfo()
                    val socketBody = SocketBody()
                    // The message goes from the current user's profile to the new group's code. A
                    // missing header becomes an empty string.
                    socketBody.from = personalInfo.data?.userCode
                    socketBody.to = groupadd.data?.groupCode
                    socketBody.name = personalInfo.data?.userName
                    socketBody.photo = if (TextUtils.isEmpty(personalInfo.data?.userHeader)) "" else personalInfo.data?.userHeader
                    val textDTO = SocketBody.TextDTO()
                    textDTO.type = "text"
                    textDTO.message = mealSign + between
                    socketBody.text = textDTO
                    // Timestamp in whole seconds.
                    socketBody.date =
                        (System.currentTimeMillis() / 1000).toString()
                    socketBody.type = "chatGroup"
                    val json: String = gson.toJson(socketBody)
                    // The send result is not read, so success is reported from the two request
                    // results alone.
                    WebSocketManager.getInstance().send(json)
                    toast("授权成功")
                    delay(500)
                    val bundle = Bundle()
                    bundle.putString("mealCode", mealCode)
                    bundle.putString("mealSign", mealSign)
                    bundle.putString("mealIsm", mealIsm)
                    startActivity(MealSureSuccessAct::class.java, bundle)
                    finish()
                    dismissProgress()
                    return@launch
                } else if (usercodes.size == 1 && mealeditResult.code == 0) {
                    val personalInfo = viewModel.personalInfo()
                    val socketBody = SocketBody()
                    socketBody.from = personalInfo.data?.userCode
                    socketBody.to = usercodes.get(0)
                    socketBody.name = personalInfo.data?.userName
                    socketBody.photo = if (TextUtils.isEmpty(personalInfo.data?.userHeader)) "" else personalInfo.data?.userHeader
                    val textDTO = SocketBody.TextDTO()
                    textDTO.type = "text"
                    textDTO.message = mealSign + between
                    socketBody.text = textDTO
                    socketBody.date =
                        (System.currentTimeMillis() / 1000).toString()
                    socketBody.type = "user"
                    val json: String = gson.toJson(socketBody)
                    WebSocketManager.getInstance().send(json)
                    toast("授权成功")
                    delay(500)
                    val bundle = Bundle()
                    bundle.putString("mealCode", mealCode)
                    bundle.putString("mealSign", mealSign)
                    bundle.putString("mealIsm", mealIsm)
                    startActivity(MealSureSuccessAct::class.java, bundle)
                    finish()
                    dismissProgress()
                    return@launch
                }
            }
            // Reached when the grid holds only phone chips, or when a single-code Mealedit failed.
            // Here the Mealedit result alone decides the outcome, and no socket message is sent.
            dismissProgress()
            if (mealeditResult.code == 0) {
                toast("授权成功")
                delay(500)
                val bundle = Bundle()
                bundle.putString("mealCode", mealCode)
                bundle.putString("mealSign", mealSign)
                bundle.putString("mealIsm", mealIsm)
                startActivity(MealSureSuccessAct::class.java, bundle)
                finish()
            } else {
                toasterr(mealeditResult.msg)
            }
        }

    }

    /**
     * Reads the meal fields from the launch Bundle, with an empty string as each default. A null
     * Bundle leaves the fields unchanged.
     */
    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            mealCode = parms.getString("mealCode", "")
            mealSign = parms.getString("mealSign", "")
            mealIsm = parms.getString("mealIsm", "")
        }
    }

    /**
     * Builds the chip grid over the given list, six chips per row. Each chip shows its avatar, and
     * a phone chip also shows the last four characters of its number, so "13800001234" shows
     * "1234". The delete icon takes a phone chip out of phonelist, or removes a contact chip's
     * entry from contactListview by its id, and then drops the chip from the grid.
     */
    fun setAdapter(list: ArrayList<HeadEntity>) {
        adapter = object :
            CommonAdapter<HeadEntity>(getMContext(), R.layout.item_head, list) {
            override fun convert(holder: ViewHolder, t: HeadEntity) {
                GlideUtils.loadCircle(
                    mContext!!,
                    if (TextUtils.isEmpty(t.url)) "" else t.url,
                    holder.getView(R.id.face_image)
                )
                if (t.isPhone) {
                    holder.setVisible(R.id.tv_phone, true)
                    holder.setText(
                        R.id.tv_phone,
                        t.userMobile2.substring(t.userMobile2.length - 4)
                    )
                } else {
                    holder.setVisible(R.id.tv_phone, false)
                }
                val imgDel = holder.getView<ImageView?>(R.id.img_del)
                imgDel?.setOnClickListener {
                    if (t.isPhone) {
                        phonelist.remove(t)
                    } else {
                        // Contact chips are matched back to their row by id, which the loaders set
                        // to userCode2.
                        viewBinding.contactListview.delDataSource(t.id)
                        viewBinding.contactListview.getAdapter().notifyDataSetChanged()
                    }
                    // Looked up by its entry, so a second quick tap on a removed chip does nothing.
                    adapter!!.remove(t)
                }
            }
        }
        viewBinding.recyclerview.layoutManager = GridLayoutManager(getMContext(), 6)
        viewBinding.recyclerview.setAdapter(adapter)

    }

    /**
     * Hides the keyboard opened for editPhone. add(String) calls this after a phone chip is added.
     */
    fun hideSoftInput() {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            viewBinding.editPhone.windowToken,
            0
        ) //隐藏键盘
    }

}
