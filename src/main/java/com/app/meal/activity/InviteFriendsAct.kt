/*
 * Shows a titled contact list filled with twelve fixed entries, where both the back button and the
 * confirm button simply close the screen.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActInviteFriendsBinding
import com.app.meal.entity.ContactItemBean

class InviteFriendsAct : BaseFullscreenVMActivity<NoViewModel, ActInviteFriendsBinding>() {
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            // Confirming does nothing beyond closing; no selection is read or sent.
            R.id.tv_sure -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        getViewBinding()!!.top.title.text = "邀请好友"
        getViewBinding()!!.top.linLeft.setOnClickListener(this)
        getViewBinding()!!.tvSure.setOnClickListener(this)
        // Each ContactItemBean takes a numeric string from "0" to "11" and a short name, and the
        // whole list is handed to the contact view in a single onDataSourceChanged call.
        val data = ArrayList<ContactItemBean>()
        data.add(ContactItemBean("0", "a"))
        data.add(ContactItemBean("1", "b"))
        data.add(ContactItemBean("2", "c"))
        data.add(ContactItemBean("3", "d"))
        data.add(ContactItemBean("4", "e"))
        data.add(ContactItemBean("5", "f"))
        data.add(ContactItemBean("6", "g"))
        data.add(ContactItemBean("7", "h"))
        data.add(ContactItemBean("8", "i"))
        data.add(ContactItemBean("9", "g"))
        data.add(ContactItemBean("10", "k"))
        data.add(ContactItemBean("11", "啊"))
        getViewBinding()!!.contactListview.onDataSourceChanged(data)
        getViewBinding()!!.contactListview.setOnItemClickListener {
            getViewBinding()!!.contactListview.data
        }
    }

    override fun initParms(parms: Bundle?) {

    }
}
