/*
 * Shows a three-column grid of pictures whose paths arrive as one comma-separated string in the
 * fragment arguments. newInstance stores that string, initParms reads it back into mealContent,
 * and initData splits it into PicBean items before setAdapter binds them. Tapping a picture opens
 * PreViewAct with every path in the adapter and the index of the tapped one.
 */
package com.app.meal.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.app.meal.R
import com.app.meal.activity.PreViewAct
import com.app.meal.databinding.FragmentUndoPicBinding
import com.app.meal.entity.PicBean

class UndoPicFragment : BaseVMFragment<NoViewModel, FragmentUndoPicBinding>() {
    var mealContent: String = ""
    private val picList = arrayListOf<PicBean>()
    var adapter: CommonAdapter<PicBean>? = null
    override fun initParms(parms: Bundle?) {
        parms?.run {
            mealContent = getString("mealContent", "")
        }
    }
    val previewPaths = ArrayList<String>()

    companion object {
        @JvmStatic
        fun newInstance(mealContent: String) =
            UndoPicFragment().apply {
                arguments = Bundle().apply {
                    putString("mealContent", mealContent)
                }
            }
    }

    override fun initData() {
        // Splitting "a,b" gives two items. An empty mealContent still gives one item with an empty
        // path, because split never returns an empty list.
        for (path in mealContent.split(",")) {
            Log.i("test24", "str=$path")
            var bean = PicBean()
            bean.path = path
            picList.add(bean)
        }
        setAdapter(picList)
    }

    fun setAdapter(list: ArrayList<PicBean>) {
        adapter = object : CommonAdapter<PicBean>(mContext, R.layout.item_pic, list) {
            override fun convert(holder: ViewHolder?, t: PicBean?) {
                holder?.let {
                    // The delete icon is hidden for every item, so this grid offers no delete
                    // control.
                    it.setVisible(R.id.img_del, false)
                }
                GlideUtils.load(mContext, t?.path, holder!!.getView(R.id.pic) as ImageView)
                (holder.getView(R.id.pic) as ImageView).setOnClickListener {
                    // The list is cleared on each tap so that paths from an earlier tap are not
                    // appended again. It is then rebuilt from the adapter data in grid order, so
                    // position 2 matches the third path.
                    previewPaths.clear()
                    for (item in adapter!!.datas) {
                        previewPaths.add(item.path)
                    }
                    val intent = Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", previewPaths)
                    intent.putExtra("position", holder.adapterPosition)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                }
            }
        }
        viewBinding!!.recyclerview.layoutManager = GridLayoutManager(mContext, 3)
        viewBinding!!.recyclerview.adapter = adapter
    }

    override fun widgetClick(v: View?) {
    }
}
