/*
 * Shows a six-column grid of group member avatars in which one trailing entry acts as an add
 * button. doBusiness builds a fixed list of fifteen HeadEntity values, fourteen with state 0 and
 * the last with state 1, and passes it to setAdapter, which binds each cell by its state. A state
 * 1 cell shows the add icon with no delete badge and opens AddGroupMemberAct. Every other cell
 * shows the default head with a delete badge and opens ProfileInfoAct.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActGroupMemberMoreBinding
import com.app.meal.entity.HeadEntity

class GroupMemberMoreAct : BaseFullscreenVMActivity<NoViewModel, ActGroupMemberMoreBinding>() {
    var adapter: CommonAdapter<HeadEntity>? = null
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_search -> {
                _startActivity(FriendSearchAct::class.java)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        getViewBinding()!!.top.title.text = "更多群成员"
        getViewBinding()!!.top.linLeft.setOnClickListener(this)
        getViewBinding()!!.linSearch.setOnClickListener(this)
        val head = ArrayList<HeadEntity>()
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        head.add(HeadEntity(0))
        // With six columns the fifteen entries fill two full rows and three cells of a third.
        head.add(HeadEntity(1))
        setAdapter(head)
    }

    /**
     * Replaces any earlier adapter. The delete handlers read the adapter field at click time, and
     * it is already assigned because cells are bound only after it is set on the RecyclerView
     * below.
     */
    fun setAdapter(list: ArrayList<HeadEntity>) {
        adapter = object : CommonAdapter<HeadEntity>(mContext, R.layout.item_group_head, list) {
            override fun convert(holder: ViewHolder?, t: HeadEntity?) {
                // A null entry falls through to the member branch.
                if (t != null && t.state == 1) {//添加
                    holder?.setVisible(R.id.img_del, false)
                    GlideUtils.loadCircle(mContext!!, R.mipmap.add, holder?.getView(R.id.face_image))
                } else {//图片不同,需要加载
                    GlideUtils.loadCircle(mContext!!, R.mipmap.head, holder?.getView(R.id.face_image))
                    holder?.setVisible(R.id.img_del, true)
                }
                // Listeners are set again on each bind, so a recycled view only keeps the handlers
                // for the entry it now shows.
                holder?.getView<ImageView>(R.id.face_image)?.setOnClickListener {
                    if (t != null && t.state == 1) {
                        _startActivity(AddGroupMemberAct::class.java)
                    } else {
                        _startActivity(ProfileInfoAct::class.java)
                    }
                }
                holder?.getView<ImageView>(R.id.img_del)?.setOnClickListener {
                    // The entry is looked up at click time, not bind time, so earlier removals do
                    // not shift which item is deleted, and a second tap on a removed one does
                    // nothing.
                    adapter!!.remove(t)
                }
            }
        }
        getViewBinding()!!.recyclerview.layoutManager =
            GridLayoutManager(getMContext(), 6)
        getViewBinding()!!.recyclerview.adapter = adapter
    }

    override fun initParms(parms: Bundle?) {

    }


}
