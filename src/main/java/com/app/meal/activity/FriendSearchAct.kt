/*
 * Shows a contact search screen whose list holds four placeholder contacts, built in doBusiness
 * and bound through setAdapter. The search button only hides the keyboard and does not filter the
 * list, and the back arrow closes the screen.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.app.meal.R
import com.app.meal.databinding.ActFriendSearchBinding
import com.app.meal.entity.ContactItemBean

class FriendSearchAct : BaseFullscreenVMActivity<NoViewModel, ActFriendSearchBinding>(){
    private var adapter: CommonAdapter<ContactItemBean>? = null
    override fun widgetClick(v: View?) {

        when(v?.id){
            R.id.lin_left->{
                finish()
            }
            R.id.tv_search->{
                //隐藏软键盘
                hideSoftInput()
            }
        }

    }

    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.tvSearch.setOnClickListener(this)
        //假数据
        var mData = ArrayList<ContactItemBean>()
        // Builds four items whose ids run from "0" to "3", each paired with a letter from "a" to
        // "d", since 'a'+i moves the character forward by i.
        for (i in 0..3){
            mData.add(ContactItemBean(i.toString(),""+('a'+i)))
        }
        setAdapter(mData)
    }

    /**
     * Each call replaces both the adapter and the layout manager. Every row shows the item's
     * nickName and the same circular head image, whatever the item is.
     */
    fun setAdapter(mData:ArrayList<ContactItemBean>){
        adapter = object : CommonAdapter<ContactItemBean>(mContext, R.layout.item_friend_search,mData){
            override fun convert(holder: ViewHolder?, t: ContactItemBean?) {
                holder?.setText(R.id.tv_title,t?.nickName)
                val img = holder?.getView(R.id.img) as ImageView?
                GlideUtils.loadCircle(mContext!!,R.mipmap.head,img)
            }
        }
        viewBinding.recyclerview.layoutManager=LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter=adapter
    }

    /**
     * Uses the search box's window token, and flag 0 hides the keyboard without the
     * HIDE_IMPLICIT_ONLY or HIDE_NOT_ALWAYS limits.
     */
    fun hideSoftInput(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            viewBinding!!.top.editSearch!!.windowToken,
            0
        )
    }

    override fun initParms(parms: Bundle?) {
    }
}
