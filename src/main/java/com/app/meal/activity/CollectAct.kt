/*
 * Shows the user's saved items as a paged list, filtered by type through a row of tabs, and shows
 * storage used and remaining. doBusiness builds both adapters, hooks the refresh layout to setData
 * and starts a refresh and the storage query. Each tab tap sets mealType and reloads page 1.
 * setData fills or extends the shared list that the main adapter reads for both count and binding.
 * The item's mealType code picks the layout and the binding branch: "1" text, "2" pictures, "3"
 * audio, "4" video.
 */
package com.app.meal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.BaseAdapter
import cn.pk.mylibrary.adapter.BaseViewHolder
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MaxRecyclerView
import cn.pk.mylibrary.widget.MultiStateView

import com.app.meal.R
import com.app.meal.component.AudioPlayer
import com.app.meal.databinding.ActCollectBinding
import com.app.meal.entity.CollectlistEntity
import com.app.meal.entity.TextBean
import com.app.meal.utils.DateTimeUtil
import com.app.meal.viewmodel.CollectViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.math.BigDecimal

import kotlinx.coroutines.launch

class CollectAct : BaseFullscreenVMActivity<CollectViewModel, ActCollectBinding>() {

    var topAdapter: CommonAdapter<TextBean>? = null

    /**
     * The type code sent with every list request. It starts equal to the first tab's code, so the
     * first automatic refresh loads that tab.
     */
    var mealType: String = ""
    /**
     * The page last requested. setData sets it to 1 on refresh, raises it before a load-more, and
     * lowers it again when a load-more fails.
     */
    var pageNum = 1
    var pageSize = 20
    /**
     * The backing data for the main adapter. A refresh replaces it and a load-more appends to it,
     * so adapter positions always index into this list.
     */
    var list: ArrayList<CollectlistEntity.DataDTO.ListDTO> = arrayListOf()
    var previewPaths: ArrayList<String> = arrayListOf()

    override fun initParms(parms: Bundle?) {
    }

    /**
     * lin_left closes the screen, and tv_look opens MemberAct.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()

            R.id.tv_look -> {
                _startActivity(MemberAct::class.java)
            }
        }
    }

    /**
     * The adapters are attached before autoRefresh runs, because the refresh calls setData, which
     * calls notifyDataSetChanged on the main adapter.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)

        viewBinding.top.title.text = "我的收藏"
        viewBinding.top.linLeft.setOnClickListener(this)

        viewBinding.tvLook.setOnClickListener(this)

        // Each tab is a TextBean with a state, a title and a type code; state 1 marks the
        // highlighted tab. Only the first tab starts highlighted.
        var tempList = arrayListOf<TextBean>()
        tempList.add(TextBean(1, "全部", ""))
        tempList.add(TextBean(0, "文本", "1"))
        tempList.add(TextBean(0, "视频", "4"))
        tempList.add(TextBean(0, "图片", "2"))
        tempList.add(TextBean(0, "语音", "3"))
        setTopAdapter(tempList)

        setadapter()

        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }
        })
        viewBinding.smartRefresh.autoRefresh()

        // The storage query runs in its own coroutine, alongside the first list load.
        myspace()
    }

    /**
     * Example: a refresh asks for page 1, and two load-mores then ask for pages 2 and 3. If page 3
     * fails, pageNum drops back to 2, so the next load-more asks for page 3 again.
     */
    fun setData(refresh: Boolean) {
        if (refresh) pageNum = 1
        else pageNum++

        val type = mealType

        // The type is copied before the request starts. After the suspend call returns, it is
        // compared with the current mealType.
        viewModel.viewModelScope.launch {
            var result = viewModel?.collectlist(pageNum, pageSize, type)
            if (result != null) {
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                // A response for a tab that is no longer selected is dropped.
                if (type != mealType) return@launch
                if (result.code == 0) {
                    // This reads the parameter, so a late load-more is never taken for a refresh.
                    if (refresh) {
                        list = result.data!!.list as ArrayList<CollectlistEntity.DataDTO.ListDTO>
                    } else {
                        // Once the list already holds the total the server reports, the new page
                        // is not appended. The return also skips the adapter and empty-state
                        // updates below.
                        if (list.size >= result.data!!.total!!) {
                            return@launch
                        }
                        list?.addAll(result.data!!.list)
                    }
                } else {
                    // A failed refresh empties the list so items from a previously selected tab
                    // are not left on screen. A failed load-more keeps what is already shown and
                    // steps the page back, so the next load-more asks for the same page again.
                    if (refresh) {
                        list.clear()
                    } else {
                        pageNum--
                    }
                    toast(result.msg)
                }
            }

            // This runs after every completed request, success or failure, so the list and the
            // adapter count stay in step.
            adapter?.notifyDataSetChanged()

            // The empty view is chosen from the list contents, not from whether the request
            // succeeded.
            if (list.size == 0) {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding!!.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    // 查询存储空间用量
    fun myspace() {
        viewModel.viewModelScope.launch {
            showProgress()
            var result = viewModel.myspace()
            dismissProgress()
            if (result.code == 0) {
                if(result.data!=null){
                    var maxSpace=result.data!!.maxSpace
                    var usedSpace=result.data!!.usedSpace

                    // Both values go through their string form into BigDecimal, so the subtraction
                    // is exact. For example, 1024 minus 100.5 gives 923.5 rather than a rounded
                    // binary result.
                    var max = BigDecimal(maxSpace.toString())
                    var used = BigDecimal(usedSpace.toString())
                    var remaining= max.subtract(used)

                    viewBinding!!.tvUseDes.text = "当前存储空间已用"+usedSpace+"Mb,剩余"+remaining+"Mb "
                }

            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * The tab adapter works on tempList itself, so the state changes made on tap go straight into
     * the data it renders.
     */
    fun setTopAdapter(tempList: ArrayList<TextBean>) {
        topAdapter = object : CommonAdapter<TextBean>(this.mContext, R.layout.item_collect_top_text, tempList) {
            override fun convert(holder: ViewHolder?, t: TextBean?) {
                holder?.setText(R.id.tv_title, t?.title)
                // Highlighted tabs get purple text and a tinted pill; the others get grey text on
                // a white pill.
                if (t?.state == 1) {
                    holder?.getView<TextView>(R.id.tv_title)?.setTextColor(ContextCompat.getColor(mContext, R.color._8238B6))
                    holder?.getView<LinearLayout>(R.id.lin)?.setBackgroundResource(R.drawable.shape_dabde0_r30)
                } else {
                    holder?.getView<TextView>(R.id.tv_title)?.setTextColor(ContextCompat.getColor(mContext, R.color._666666))
                    holder?.getView<LinearLayout>(R.id.lin)?.setBackgroundResource(R.drawable.shape_ffffff_30)
                }
                holder?.itemView?.setOnClickListener {
                    if (topAdapter != null) {
                        for (bean in topAdapter!!.datas) {
                            bean.state = 0
                        }
                        t?.state = 1
                        topAdapter!!.notifyDataSetChanged()

                        // mealType must be set before autoRefresh, because the refresh calls
                        // setData(true), which reads it and restarts at page 1. While a load or
                        // its closing animation runs, autoRefresh does nothing, so the tab loads
                        // directly.
                        mealType = t!!.mealType
                        if (!viewBinding!!.smartRefresh.autoRefresh()) setData(true)
                    }
                }
            }
        }
        // Five columns fit all five tabs in one row.
        viewBinding!!.toprecyclerview.layoutManager = GridLayoutManager(mContext, 5)
        viewBinding!!.toprecyclerview.adapter = topAdapter
    }

    private var adapter: BaseAdapter? = null
    /**
     * The adapter reads the list field on every call instead of holding a copy. That is why
     * setData only needs to reassign or extend the list and then notify.
     */
    fun setadapter() {
        adapter = object : BaseAdapter() {
            override fun getItemCount(): Int {
                return list?.size!!
            }

            override fun clickable(): Boolean {
                return true
            }

            override fun onBindView(holder: BaseViewHolder, position: Int) {
                // A missing avatar URL is passed to Glide as an empty string.
                GlideUtils.loadCircle(mContext, if (TextUtils.isEmpty((list?.get(position))?.userHeader2)) "" else (list?.get(position))?.userHeader2, holder.getView<ImageView>(R.id.img))
                try {
                    holder?.setText(R.id.tv_userName, if (TextUtils.isEmpty((list?.get(position))?.userName2)) "" else (list?.get(position))?.userName2)
                } catch (e: Exception) {
                }
                holder?.setText(R.id.tv_createTime, (list?.get(position))?.createTime)

                // This branch must match getLayoutID's choice for the same position, because each
                // branch looks up views that only exist in that type's layout.
                when ((list?.get(position)?.mealType)) {
                    "1" -> {
                        holder?.setText(R.id.tv_title, (list?.get(position))?.mealContent)
                    }

                    "2" -> {
                        // For a picture item, mealContent holds the image URLs joined by commas.
                        setPicAdapter(holder.getView<MaxRecyclerView>(R.id.maxrecyclerview), (list?.get(position)?.mealContent)!!)
                    }

                    "3" -> {
                        // duration is a seconds string. An empty value shows as zero; a value that
                        // is not an integer throws, and the exception is caught, so the label
                        // keeps whatever text it already had.
                        try {
                            holder?.setText(
                                R.id.tv_time,
                                DateTimeUtil.formatSecondsTo00(if (TextUtils.isEmpty((list?.get(position))?.duration)) 0 else (list?.get(position))?.duration!!.toInt())
                            )
                        } catch (e: Exception) {
                        }

                        // Each play tap hands the item's audio URL to the shared AudioPlayer
                        // instance.
                        holder.getView<LinearLayout>(R.id.lin_play).setOnClickListener {
                            AudioPlayer.getInstance().startPlay((list?.get(position))?.mealContent,
                                object : AudioPlayer.Callback {
                                    override fun onCompletion(success: Boolean) {
                                    }
                                })
                        }
                    }

                    "4" -> {
                        try {
                            holder?.setText(
                                R.id.tv_time,
                                DateTimeUtil.formatSecondsTo00(if (TextUtils.isEmpty((list?.get(position))?.duration)) 0 else (list?.get(position))?.duration!!.toInt())
                            )
                        } catch (e: Exception) {
                        }

                        // For a video item, mealContent is loaded as the thumbnail and also sent
                        // to VideoPlayerAct as "url".
                        GlideUtils.load(mContext, if (TextUtils.isEmpty((list?.get(position))?.mealContent)) "" else (list?.get(position))?.mealContent, holder.getView<ImageView>(R.id.pic))
                        holder.itemView.setOnClickListener {
                            var bundle = Bundle()
                            bundle.putString("url", (list?.get(position))?.mealContent)
                            startActivity(VideoPlayerAct::class.java, bundle)
                        }
                    }
                }
            }

            // The type code picks the row layout. Any unknown code falls back to the text layout,
            // and onBindView then sets only the avatar, name and time for it.
            override fun getLayoutID(position: Int): Int {
                when (list?.get(position)?.mealType) {
                    "1" -> {
                        return R.layout.item_collect_text
                    }

                    "2" -> {
                        return R.layout.item_collect_pic
                    }

                    "3" -> {
                        return R.layout.item_collect_audio
                    }

                    "4" -> {
                        return R.layout.item_collect_video
                    }

                    else -> {
                        return R.layout.item_collect_text
                    }
                }
            }
        }
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }

    /**
     * Example: "a,b,c" gives three cells in a three-column grid, each loaded from one URL.
     */
    fun setPicAdapter(maxRecyclerView: MaxRecyclerView, mealContent: String) {
        var urls = mealContent.split(",")
        var adapter = object : CommonAdapter<String>(mContext, R.layout.item_collect_pic_two, urls) {
            override fun convert(holder: ViewHolder?, t: String) {
                GlideUtils.load(mContext, t, holder!!.getView<ImageView>(R.id.pic))
                holder.itemView.setOnClickListener {
                    // The shared previewPaths list is rebuilt from this item's URLs on every tap,
                    // so the preview only ever receives the images of the tapped item.
                    previewPaths.clear()
                    for (url in urls) {
                        previewPaths.add(url)
                    }

                    var intent = Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", previewPaths)
                    // The tapped cell's adapter position is the starting index in the preview.
                    // Tapping "b" in "a,b,c" sends 1.
                    intent.putExtra("position", holder.adapterPosition)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)

                }
            }
        }
        maxRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        maxRecyclerView.adapter = adapter
    }

    /**
     * Stopping the shared player here keeps audio started from this list from playing on after the
     * screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.getInstance().stopPlay()
    }
}
