/*
 * Lets the user choose contacts and typed phone numbers to authorise a meal for, then submits the
 * authorisation and notifies the chosen users over the web socket. On start-up the current grants
 * and a page of contacts are loaded together. Granted contacts are marked selected in the contact
 * list view, and granted bare phone numbers go into phonelist; both appear as heads in a
 * six-column grid. A contact click rebuilds the heads from the selected contacts plus phonelist,
 * and a head's delete icon unselects the contact or drops the phone entry. On confirm, Mealedit
 * joins every head's mobile into one target string, calls the edit API, sends a chat message and
 * on success opens the success screen with the same three extras.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import com.app.meal.R
import com.app.meal.databinding.ActShareFriendsBinding
import com.app.meal.entity.ContactItemBean
import com.app.meal.entity.GroupaddBody
import com.app.meal.entity.HeadEntity
import com.app.meal.entity.MealeditBody
import com.app.meal.entity.UserListEntity
import com.app.meal.imentity.SocketBody
import com.app.meal.viewmodel.FriendsViewModel
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import socket.WebSocketManager

class ShareFriendsAct : BaseFullscreenVMActivity<FriendsViewModel,ActShareFriendsBinding>() {

    /**
     * Heads shown in the top grid. It is created in setAdapter before setData runs, so the load,
     * click and submit paths dereference it directly.
     */
    private var adapter: CommonAdapter<HeadEntity>? = null
    var state = 0
    /**
     * Identifies the meal in the grant, edit and group requests and is passed on to the success
     * screen.
     */
    var mealCode: String = ""
    /**
     * Becomes the text of the chat message sent after a successful authorisation.
     */
    var mealSign = ""
    /**
     * Reset to 1 on a refresh and incremented otherwise; with pageSize 500, one request returns up
     * to 500 contacts.
     */
    var pageNum = 1
    var pageSize = 500
    var refresh: Boolean = true
    /**
     * The value "0" makes Mealedit append the "(M)" suffix to the chat message.
     */
    var mealIsm: String = ""
    /**
     * Phone-only heads, both typed and granted. They are kept apart from the adapter because every
     * rebuild from the contact list replaces the adapter data and then re-appends this list.
     */
    var phonelist = ArrayList<HeadEntity>()
    val gson = Gson()

    /**
     * A null bundle or a missing key leaves the field as an empty string.
     */
    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            mealCode = parms.getString("mealCode", "")
            mealSign = parms.getString("mealSign", "")
            mealIsm = parms.getString("mealIsm", "")
        }

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_phone_sure -> {

                state = 1
                var phone = viewBinding.editPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    toasterr("请输入好友手机号")
                    return
                }
                // Only the length is checked, so any 11-character entry goes on to the duplicate
                // check.
                if (phone.length != 11) {
                    toasterr("请输入正确的手机号")
                    return
                }
                // Duplicates are checked only against phonelist, not against the mobiles of
                // selected contacts.
                var isAdd = true
                for (item in phonelist) {
                    if (item.userMobile2.equals(phone)) {
                        isAdd = false
                        break
                    }
                }
                if (isAdd) {
                    viewBinding.linTop.visibility = View.VISIBLE
                    var entity = HeadEntity()
                    entity.isPhone = true
                    entity.userMobile2 = phone
                    entity.url = ""
                    phonelist.add(entity)
                    // The entry goes into phonelist as well as the adapter, so it survives the
                    // next rebuild triggered by a contact click.
                    adapter?.datas?.add(entity)
                    adapter?.notifyDataSetChanged()
                    hideSoftInput()
                    viewBinding.editPhone.setText("")

                } else {
                    toasterr("该手机号已存在")

                }

            }
            R.id.tv_sure -> {
                state = 0


                Mealedit()

            }
        }

    }


    /**
     * setAdapter must run before setData, because the load coroutine writes its heads into the
     * adapter and reads the adapter's size.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.title.setText("授权给好友")
        viewBinding.tvPhoneSure.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)


        setAdapter(arrayListOf())
        setData(true)

    }


    fun setData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        refresh = isRefresh
        viewModel.viewModelScope.launch {
            // Both requests run one after the other in a single coroutine, so grants are already
            // known when the contact page is mapped.
            var grants = viewModel.userlist(mealCode)
            var page = viewModel?.pagelist(pageNum, pageSize, "")
            // If the page is null or its code is non-zero, no contacts are shown and the item
            // click listener is never installed.
            if (page != null) {
                if (page.code == 0) {

                    //联系人数据
                    var list = ArrayList<ContactItemBean>()
                    for (item in page.data.list) {
                        var bean = ContactItemBean();
                        // id and userCode both come from userCode2, so a head's id can later be
                        // used to unselect the matching contact.
                        bean.id = item.userCode2
                        bean.nickName = item.userName2
                        bean.userMobile = item.userMobile2
                        bean.userCode = item.userCode2

                        if (TextUtils.isEmpty(item.userHeader2)) {
                            bean.avatarUrl = ""
                        } else {
                            bean.avatarUrl = item.userHeader2
                        }
                        list.add(bean)
                    }

                    // Grants are applied only when the grant call also returned code 0. For
                    // example, grants [{userCode "A"}, {userMobile "13900000002"}] mark contact A
                    // selected and add one phone head for 13900000002.
                    if (grants.code == 0) {
                        // The grant data is cast without a check; a null list skips the grant step
                        // and leaves the grid as it was.
                        var grantList = grants.data as List<UserListEntity.DataDTO>?
                        if (grantList != null) {
                            for (item in grantList) {
                                if (!TextUtils.isEmpty(item.userCode)) {
                                    for (bean in list) {
                                        if (bean.userCode.equals(item.userCode)) {
                                            bean.isSelected = true
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(item.userMobile)) {
                                    var entity = HeadEntity()
                                    entity.isPhone = true
                                    entity.userMobile2 = item.userMobile
                                    entity.url = ""
                                    phonelist.add(entity)
                                }
                            }
                            // Heads are built from the selected contacts in list order, and
                            // phonelist is appended after them, so phone heads always follow
                            // contact heads.
                            var newlist = ArrayList<HeadEntity>()
                            for (item in list) {
                                if (item.isSelected) {

                                    Log.i("test15", item.nickName)
                                    var entity = HeadEntity(item.id)
                                    entity.url = item.avatarUrl
                                    entity.userMobile2 = item.userMobile
                                    entity.usercode = item.userCode
                                    newlist.add(entity)
                                }
                            }
                            if (adapter != null) {
                                adapter!!.datas = newlist
                            }
                            if (phonelist != null && phonelist.size > 0) {
                                adapter?.addDatas(phonelist)
                            }
                            // The top strip is shown only while at least one head exists.
                            if (adapter!!.datas.size > 0) {
                                viewBinding.linTop.visibility = View.VISIBLE
                            } else {
                                viewBinding.linTop.visibility = View.GONE
                            }
                        }
                    }


                    // Contacts are handed to the list view after their selection flags are set, so
                    // granted contacts appear selected straight away.
                    viewBinding.contactListview.onDataSourceChanged(list)

                    // Each click rebuilds the whole head list from the current selection rather
                    // than patching it, so the head order always follows the list view's order.
                    viewBinding.contactListview.setOnItemClickListener {

                        val selectItems = viewBinding.contactListview.data
                        if (selectItems != null) {//展示头像
                            var newlist = ArrayList<HeadEntity>()
                            for (item in selectItems) {
                                if (item.isSelected) {

                                    Log.i("test15", item.nickName)
                                    var entity = HeadEntity(item.id)
                                    entity.url = item.avatarUrl
                                    entity.userMobile2 = item.userMobile
                                    entity.usercode = item.userCode
                                    newlist.add(entity)
                                }
                            }
                            if (adapter != null) {
                                adapter!!.datas = newlist
                            }
                            if (phonelist != null && phonelist.size > 0) {
                                adapter?.addDatas(phonelist)
                            }
                            if (adapter!!.datas.size > 0) {
                                viewBinding.linTop.visibility = View.VISIBLE
                            } else {
                                viewBinding.linTop.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

    }


    //授权
    fun Mealedit() {

        // Builds the edit body from the current heads, sends it, then messages either a new group
        // or a single contact, depending on how many contact codes were collected.
        viewModel.viewModelScope.launch {
            var sbFrom = StringBuilder()
            var sbTo = StringBuilder()
            var body = MealeditBody()
            body.mealCode = mealCode

            if (adapter!!.datas.size > 0) {
                // Every head adds its mobile to sbTo, and only contact heads add their code to
                // sbFrom. For example, a contact (mobile 13800000001, code A) plus a phone head
                // 13900000002 give sbTo "13800000001,13900000002," and sbFrom "A,".
                for (entity in adapter!!.datas) {
                    sbTo.append(entity.userMobile2).append(",")
                    if (!entity.isPhone)
                        sbFrom.append(entity.usercode).append(",")
                }
            }
            // An empty target means there are no heads; the toast appears before any progress
            // indicator is shown.
            if (sbTo.length == 0) {
                toasterr("请选择好友或输入好友手机号")
                return@launch
            }
            var lockstr: String = ""
            if ("0" == (mealIsm)) {
                lockstr = "(M)"
            }
            // The trailing comma is removed before the string becomes the target.
            body.mealTarget = sbTo.deleteCharAt(sbTo.length - 1).toString()
            showProgress()
            // The edit request is always sent before any group or message work, and its result is
            // checked later on each path.
            var mealeditResult = viewModel.Mealedit(body)
            // Only contact heads produce a message; when every head is a bare phone number, the
            // flow goes straight to the result check below.
            if (sbFrom.length > 0) {
                sbFrom = sbFrom.deleteCharAt(sbFrom.length - 1)
                var userCodeList = sbFrom.toString().split(",")
                // Two or more contact codes create a group and send one "chatGroup" message to it.
                // Exactly one code sends a direct "user" message to that code instead, once the
                // authorisation succeeded; a failed one falls through to the error toast below.
                if (userCodeList.size >= 2) {
                    var groupBody = GroupaddBody()
                    groupBody.userCode = sbFrom.toString()
                    groupBody.mealCode = mealCode
                    val groupadd = viewModel.groupadd(groupBody)
                    // The group is created even if the edit failed; a failure of either call stops
                    // the flow without sending a message.
                    if (groupadd.code != 0 || mealeditResult.code != 0) {
                        toast("授权失败")
                        dismissProgress()
                        return@launch
                    }


                    var personalInfo = viewModel.personalInfo()

                    var socketBody = SocketBody();
                    socketBody.from = personalInfo.data?.userCode//自己的用户编码
                    socketBody.to = groupadd.data?.groupCode//群组的编码
                    socketBody.name = personalInfo.data?.userName//自己的昵称
                    socketBody.photo =
                        if (TextUtils.isEmpty(personalInfo.data?.userHeader)) "" else personalInfo.data?.userHeader//自己的头像
                    val textDTO = SocketBody.TextDTO();
                    textDTO.type = "text"
                    textDTO.message = "$mealSign" + lockstr
                    socketBody.text = textDTO
                    // The timestamp is in whole seconds since the epoch.
                    socketBody.date = "${System.currentTimeMillis() / 1000}"
                    socketBody.type = "chatGroup"
                    val toJson = gson.toJson(socketBody);
                    WebSocketManager.getInstance().send(toJson);


                    //授权成功
                    toast("授权成功")
                    // Waits half a second after the toast before opening the success screen and
                    // finishing.
                    delay(500)
                    var bundle: Bundle = Bundle()
                    bundle.putString("mealCode", mealCode)
                    bundle.putString("mealSign", mealSign)
                    bundle.putString("mealIsm", mealIsm)

                    startActivity(MealSureSuccessAct::class.java, bundle)
                    finish()
                    dismissProgress()
                    return@launch
                } else if (mealeditResult.code == 0) {
                    var personalInfo = viewModel.personalInfo()

                    var socketBody = SocketBody();
                    socketBody.from = personalInfo.data?.userCode//自己的用户编码
                    // With a single code, the message goes straight to that user's code instead of
                    // a group.
                    socketBody.to = userCodeList[0]//别人的用户编码
                    socketBody.name = personalInfo.data?.userName//自己的昵称
                    socketBody.photo =
                        if (TextUtils.isEmpty(personalInfo.data?.userHeader)) "" else personalInfo.data?.userHeader//自己的头像
                    var textDTO = SocketBody.TextDTO();
                    textDTO.type = "text"
                    textDTO.message = "$mealSign" + lockstr
                    socketBody.text = textDTO
                    socketBody.date = "${System.currentTimeMillis() / 1000}"
                    socketBody.type = "user"
                    val toJson = gson.toJson(socketBody);
                    WebSocketManager.getInstance().send(toJson);

                    //授权成功
                    toast("授权成功")
                    delay(500)
                    var bundle: Bundle = Bundle()
                    bundle.putString("mealCode", mealCode)
                    bundle.putString("mealSign", mealSign)
                    bundle.putString("mealIsm", mealIsm)
                    startActivity(MealSureSuccessAct::class.java, bundle)
                    finish()
                    dismissProgress()
                    return@launch
                }

            }
            // Reached when there are no contact heads, or when the single-code path's edit failed.
            dismissProgress()
            if (mealeditResult.code != 0) {
                // Shows the server's own message from the failed edit.
                toasterr(mealeditResult.msg)
                return@launch
            } else {

                //授权成功
                toast("授权成功")
                delay(500)
                var bundle: Bundle = Bundle()
                bundle.putString("mealCode", mealCode)
                bundle.putString("mealSign", mealSign)
                bundle.putString("mealIsm", mealIsm)
                startActivity(MealSureSuccessAct::class.java, bundle)
                finish()
            }
        }


    }


    /**
     * Binds each head to a round avatar, shows the last four digits for phone heads, and wires a
     * delete icon that also updates the contact list view or phonelist.
     */
    fun setAdapter(list: ArrayList<HeadEntity>) {
        adapter = object : CommonAdapter<HeadEntity>(mContext, R.layout.item_head, list) {
            override fun convert(holder: ViewHolder, t: HeadEntity) {

                // A blank url is passed as an empty string to the image loader.
                GlideUtils.loadCircle(
                    mContext!!,
                    if (TextUtils.isEmpty(t.url)) "" else t.url,
                    holder.getView(
                        R.id.face_image
                    )
                )
                if (t.isPhone) {
                    holder.setVisible(R.id.tv_phone, true)
                    holder.setText(
                        R.id.tv_phone,
                        "" + t.userMobile2.substring(t.userMobile2.length - 4)
                    )
                } else {
                    holder.setVisible(R.id.tv_phone, false)

                }
                val imgDel = holder.getView<ImageView>(R.id.img_del)
                if (imgDel != null) {
                    imgDel.setOnClickListener {
                        if (!t.isPhone) {
                            // Removing a contact head unselects it in the list view by its id, so
                            // a later rebuild from the list does not bring the head back.
                            viewBinding.contactListview.delDataSource(t.id);
                            viewBinding.contactListview.adapter.notifyDataSetChanged();
                        } else {
                            // A phone head is dropped from phonelist so that it is not re-appended
                            // by the next rebuild.
                            phonelist.remove(t)
                        }
                        // The head is looked up by its entry, not by the position it had when it
                        // was bound, so a second quick tap on a removed head does nothing.
                        adapter!!.remove(t)
                    }

                }
            }
        }
        // Six heads per row.
        viewBinding.recyclerview.layoutManager =
            GridLayoutManager(mContext, 6)
        viewBinding.recyclerview.adapter = adapter

    }

    fun userlist() {
    }

    /**
     * Closes the keyboard using the window token of the phone input field.
     */
    fun hideSoftInput() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding!!.editPhone!!.windowToken, 0)

    }

}
