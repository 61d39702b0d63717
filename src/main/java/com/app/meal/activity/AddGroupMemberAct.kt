/*
 * Lets the user pick entries from a contact list and add them to a group. initParms reads
 * groupCode from the launch extras. doBusiness wires the buttons and loads the first page of
 * entries through pagelist. Each item click rebuilds codelist from the rows the view marks as
 * selected. The confirm click joins those user codes with commas, sends them with the group code
 * through memberadd, and closes the screen on code 0.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.app.meal.R
import com.app.meal.databinding.ActAddGroupMemberBinding
import com.app.meal.entity.ContactItemBean
import com.app.meal.entity.HeadEntity
import com.app.meal.entity.MemberaddBody
import com.app.meal.entity.PagelistEntity
import com.app.meal.viewmodel.FriendsViewModel

import kotlinx.coroutines.launch

class AddGroupMemberAct: BaseFullscreenVMActivity<FriendsViewModel, ActAddGroupMemberBinding>() {
    /**
     * Stays empty when the screen is started without a groupCode extra.
     */
    var groupCode = ""

    override fun widgetClick(v: View?) {
        when (v?.getId()) {
            R.id.lin_left -> finish()
            R.id.tv_sure -> {
                // For two selected members with codes a and b, this builds "a,b," and the trailing
                // comma is removed before sending.
                var userCodes=StringBuilder()
                for(member in codelist){
                    userCodes.append(member.usercode).append(",")
                }
                // The length is zero only when codelist is empty, that is, when no row was
                // selected at the last item click.
                if(userCodes.length==0){
                    toasterr("请选择好友")
                    return
                }
                getViewModel().viewModelScope.launch {
                    showProgress()

                    var memberaddBody=MemberaddBody()
                    memberaddBody.groupCode=groupCode
                    // Removes the trailing comma, so "a,b," becomes "a,b". The length check above
                    // guarantees there is a character to remove.
                    memberaddBody.userCode=userCodes.deleteCharAt(userCodes.length - 1).toString()
                    var memberadd=getViewModel().memberadd(memberaddBody)
                    dismissProgress()


                    // On code 0 the screen closes. On any other code it stays open and shows msg.
                    if(memberadd.code==0) {
                        toast("添加成功")
                        finish()
                    }else{
                        toasterr(memberadd.msg)

                    }

                }
            }
        }
    }


    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        getViewBinding().top.linLeft.setOnClickListener(this)
        getViewBinding().top.title.setText("添加群成员")
        getViewBinding().tvSure.setOnClickListener(this)
        setData(true)

    }

    /**
     * Paging state: a refresh resets pageNum to 1, and anything else advances it by one.
     * doBusiness calls setData with true, so the first page of up to 500 entries is requested.
     */
    var pageNum=1
    var pageSize=500
    var isRefresh=true
    fun setData(refresh:Boolean){
        if(refresh){
            pageNum=1
        }else{
            pageNum++
        }
        isRefresh=refresh
        getViewModel().viewModelScope.launch {
            // Every request passes an empty keyword and an empty match type.
            var keyword=""
            var matchType=""
            var pagelist = getViewModel()?.pagelist(pageNum, pageSize, keyword, matchType)
            if (pagelist?.code == 0) {
                var mDatas=ArrayList<ContactItemBean>()
                var data=pagelist.data as PagelistEntity.DataBean
                for (friend in data.list){
                    var contactItemBean=ContactItemBean()
                    // Each entry becomes a row whose id and userCode are both userCode2. An empty
                    // or null header becomes an empty avatar URL.
                    contactItemBean.id = friend.userCode2
                    contactItemBean.nickName =friend.userName2

                    contactItemBean.userMobile =friend.userMobile2
                    contactItemBean.userCode =friend.userCode2
                    contactItemBean.avatarUrl  = if(TextUtils.isEmpty(friend.userHeader2)) "" else friend.userHeader2
                    mDatas.add(contactItemBean)
                }


                // Replaces all rows in the view, then installs the click listener again after each
                // load.
                getViewBinding().contactListview.onDataSourceChanged(mDatas)
                // Each click recomputes the whole selection from the view's data instead of
                // toggling only the clicked row. After the click, codelist matches exactly the
                // rows marked selected.
                getViewBinding().contactListview.setOnItemClickListener {
                    contactItemBean, view ->
                    codelist.clear()
                    if (getViewBinding().contactListview.getData()!=null) {
                        for(contact in getViewBinding()!!.contactListview.getData()!!){
                            // Each row needs a non-null isSelected, and each selected row also
                            // needs a non-null nickName and id, or the !! throws.
                            if(contact.isSelected!!){
                                Log.i("test15",contact.nickName!!)
                               // HeadEntity is built from the contact id, and url, mobile and
                               // usercode are copied from the row.
                               var headEntity= HeadEntity(contact.id!!)
                                headEntity.url=contact.avatarUrl
                                headEntity.userMobile2=contact.userMobile
                                headEntity.usercode=contact.userCode
                                codelist.add(headEntity)
                            }
                        }


                    }
                }
            }
        }

    }
    /**
     * The selected members, rebuilt on each item click and read by the confirm handler.
     */
    var codelist=ArrayList<HeadEntity>()

    override fun initParms(parms: Bundle?) {
        // If the extras are null or the key is missing, groupCode stays empty.
        parms?.getString("groupCode","")?.let { groupCode=it }
    }
}
