/*
 * Lists short meal signs from the view model as single-choice rows and reports the chosen one.
 * initData installs an adapter with an empty list first, and MealNormallist appends rows to that
 * list when the request returns. Tapping a row clears every row's state and sets the tapped row's
 * state to 1. getShortMealSign scans the rows for state 1. update switches the red "(M)" suffix by
 * rebinding every row.
 */
package com.app.meal.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMFragment
import com.app.meal.R
import com.app.meal.databinding.FragmentShortTextBinding
import com.app.meal.entity.TextBean
import com.app.meal.viewmodel.ShortTextViewModel
import kotlinx.coroutines.launch

class ShortTextFragment : BaseVMFragment<ShortTextViewModel, FragmentShortTextBinding>() {
    override fun initParms(parms: Bundle?) {
    }
    var adapter: CommonAdapter<TextBean>? = null
    companion object{
        @JvmStatic
        fun newInstance() = ShortTextFragment()
    }
    override fun widgetClick(v: View?) {
    }
    var shortmealSign = ""
    var is_M = false
    fun getShortMealSign(): String {
        // Cleared before the scan, so it returns "" when no row has state 1; if several did, the
        // last one in list order would win.
        shortmealSign = ""
        for (datum in adapter!!.datas) {
            if (datum.state==1){
                shortmealSign=datum.title
            }
        }
        return shortmealSign
    }
    override fun initData() {
        // The adapter must exist before MealNormallist runs, because rows are added through
        // adapter?. and would be dropped silently if it were null.
        setadapter(arrayListOf())
        MealNormallist()
    }

    fun MealNormallist() {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val result = viewModel!!.MealNormallist("1")
            dismissProgress()
            if (result.code == 0) {
                result.data?.let {
                    // Each returned string becomes a new TextBean appended to the adapter's
                    // existing list, so a second call adds rows rather than replacing them.
                    for (shortMealSign in it) {
                        val bean = TextBean()
                        bean.title=shortMealSign
                        adapter?.datas?.add(bean)
                    }
                }
                // One refresh after the whole batch is appended, instead of one per row.
                adapter?.notifyDataSetChanged()
            } else {
                toast(result.msg)
            }
        }
    }
    fun update(isM: Boolean) {
        // convert reads is_M when each row is bound, so notifying the adapter redraws all visible
        // rows with or without the suffix.
        is_M = isM
        if (adapter!=null){
            adapter?.notifyDataSetChanged()
        }
    }
     fun setadapter(list: ArrayList<TextBean>) {
        adapter = object : CommonAdapter<TextBean>(mContext,R.layout.item_text,list){
            override fun convert(holder: ViewHolder, t: TextBean) {
                var tempM = ""
                if (is_M){
                    tempM = "(M)"
                }
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                if (!TextUtils.isEmpty(t.title)) {
                    tvTitle.text = t.title + tempM
                    if (is_M) {
                        val style = SpannableString(tvTitle.text.toString())
                        val color = ForegroundColorSpan(Color.parseColor("#FFFF0000"))
                        // The span covers the last three characters, which are exactly the "(M)"
                        // suffix.
                        style.setSpan(
                            color,
                            style.length - 3,
                            style.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvTitle.text = style
                    } else {
                        tvTitle.setTextColor(ContextCompat.getColor(mContext!!, R.color._485EE1))
                    }
                }
                // The state of each bean decides the icon on every bind, so the selection survives
                // recycling of row views.
                if (t.state==1){
                    holder.getView<ImageView>(R.id.img)?.setImageResource(R.mipmap.sel)

                }else{
                    holder.getView<ImageView>(R.id.img)?.setImageResource(R.mipmap.nor)
                }
                // The listener is set again on each bind and captures this row's bean; clearing
                // every state before setting this one keeps at most one row selected.
                holder.itemView?.setOnClickListener {
                    for (datum in adapter!!.datas) {
                        datum.state=0
                    }
                    t.state=1
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        viewBinding!!.recyclerview.layoutManager=LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter=adapter
    }
}
