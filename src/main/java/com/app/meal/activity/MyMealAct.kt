/*
 * Shows a paged list of the user's 密语 entries in two tabs, where state 1 is the command list and
 * state 0 is the decode list. Each tab loads its own endpoint through MyMealViewModel. A
 * pull-to-refresh layout drives setData, which either replaces or appends rows in one
 * CommonAdapter and then picks the empty or content view. Rows can be deleted after a confirmation
 * popup, and only command-list rows offer a link to ShareFriendsNewAct.
 */
package com.app.meal.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.widget.MultiStateView

import com.app.meal.R
import com.app.meal.databinding.ActMyMealBinding
import com.app.meal.entity.MyMealEntity
import com.app.meal.popup.TipsPopup
import com.app.meal.span.MyClickSpan
import com.app.meal.viewmodel.MyMealViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.launch

/**
 * The activity base calls widgetClick for views registered with setOnClickListener(this), and
 * calls doBusiness for setup.
 */
class MyMealAct  : BaseFullscreenVMActivity<MyMealViewModel, ActMyMealBinding>() {
    /**
     * Built once in doBusiness with an empty list. setData and the delete callback then change its
     * rows in place rather than creating a new adapter.
     */
    var adapter: CommonAdapter<MyMealEntity.DataDTO.ListDTO>? = null
    //命令密语列表标识
    var state=1
    /**
     * The 1-based page last requested. A refresh resets it to 1, and a load-more raises it before
     * the request is sent.
     */
    var pageNum=1
    var pageSize=20
    var refresh=true
    /**
     * Reacts to the back button and the two tabs registered in doBusiness. A tab click sets state
     * before selectTab reloads the list.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            //切换到命令密语列表
            R.id.t1->{
                state=1
                selectTab(state)
            }
            //切换到解码密语列表
            R.id.t2->{
                state=0
                selectTab(state)

            }
        }
    }

    override fun initParms(parms: Bundle?) {
    }

    /**
     * setAdapter must run before autoRefresh, because setData dereferences adapter!!.datas once a
     * response arrives.
     */
    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text="我的密语"

        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.t1.setOnClickListener(this)
        viewBinding.t2.setOnClickListener(this)
        setAdapter(arrayListOf())
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener( object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)

            }

        })
        // Starts the first load through onRefresh, which calls setData(true) for the default state
        // 1.
        viewBinding.smartRefresh.autoRefresh()
    }

    //第一次进入页面，或者刷新时调用
   fun setData(refresh: Boolean){
       if(refresh){
           pageNum=1
       }else{
           pageNum=pageNum+1
       }
       // The coroutine reads the parameter, so each response replaces or appends as its own call
       // asked.
       this.refresh=refresh
       // The tab is captured before the request so the reply can be compared with state after the
       // suspension.
       val tab=state
       viewModel.viewModelScope.launch {
           val mealList = if (tab == 1) {
               // Both calls read pageNum and pageSize as they stand when the coroutine runs.
               viewModel?.mealList(pageNum, pageSize)
           } else {
               viewModel?.decodeList(pageNum, pageSize)
           }
           // The refresh and load-more indicators are finished whether or not a response object
           // came back.
           viewBinding?.smartRefresh?.finishRefresh()
           viewBinding?.smartRefresh?.finishLoadMore()
           // A response for the tab no longer shown is dropped.
           if(tab!=state) return@launch
           if(mealList!=null) {
               if (mealList.code == 0) {
                    // On refresh the server page replaces all rows. Otherwise it is appended to
                    // them.
                    if(refresh){
                        adapter?.setDatas(mealList.data!!.list)
                    }else{
                        // Stops appending once the shown rows reach the server total. For example,
                        // with 40 rows and total 40, a further page is ignored.
                        if(adapter?.datas!!.size>=mealList.data!!.total){
                            return@launch
                        }else{
                            adapter?.addDatas(mealList.data!!.list)
                        }
                    }

               } else {
                   // A failed refresh empties the list so rows from the other tab are not left
                   // showing after a switch. A failed load-more steps the page back.
                   if(refresh){
                       adapter?.clearDatas()
                   }else{
                       // Keeps paging consistent after a failure. A load-more from page 2 raised
                       // pageNum to 3, and failing brings it back to 2 so the next load-more asks
                       // for 3 again.
                       pageNum--
                   }
                   toast(mealList.msg)
               }
           }
           // Runs even when no response object came back, so a failed first load with no rows
           // still shows the EMPTY view.
           if(adapter?.datas!!.size==0){
               viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
           }else{
               viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
           }


       }
   }
//密语列表标识改变时调用
    fun selectTab(tab:Int){
        when(tab){
            1->{
                viewBinding.t1.setTextColor(ContextCompat.getColor(mContext!!,R.color._ffffff))
                viewBinding.t2.setTextColor(ContextCompat.getColor(mContext!!,R.color._B4C2FF))
            }
            0->{
                viewBinding.t1.setTextColor(ContextCompat.getColor(mContext!!,R.color._B4C2FF))
                viewBinding.t2.setTextColor(ContextCompat.getColor(mContext!!,R.color._ffffff))
            }
        }
        // Triggers onRefresh, which resets to page 1 and loads the list chosen by state. While a
        // load or its closing animation runs, autoRefresh does nothing, so the list loads directly.
        if(!viewBinding.smartRefresh.autoRefresh()) setData(true)


    }
    /**
     * Binds each ListDTO row and sets a vertical LinearLayoutManager on the recycler view.
     */
    fun setAdapter(list:ArrayList<MyMealEntity.DataDTO.ListDTO>){
        //适配器
        adapter=object :CommonAdapter<MyMealEntity.DataDTO.ListDTO>(
            mContext, R.layout.item_my_meal_text,
            list
        ){
            override fun convert(holder:ViewHolder, t:MyMealEntity.DataDTO.ListDTO) {
                // Entries whose mealIsm is "0" get a red "(M)" suffix. All other entries show
                // mealSign as plain text.
                if ("0"==t.mealIsm){
                    var builder=SpannableStringBuilder()
                    builder.append(t.mealSign).append("(M)")
                    val suffixSpan: MyClickSpan = object :MyClickSpan(mContext, ContextCompat.getColor(mContext!!, R.color._FF0000), false) {
                        override fun onClick(widget: View) { // 文本中点击后触发的方法
                        }
                    }
                    // The span covers only the three characters of "(M)". For example, "abc(M)"
                    // has length 6, so the span runs from 3 to 6.
                    builder.setSpan(suffixSpan, builder.length-3, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.getView<TextView>(R.id.tv_mealSign).setHighlightColor(Color.TRANSPARENT) //设置点击后的颜色为透明，否则会一直出现高亮
                    holder.getView<TextView>(R.id.tv_mealSign).movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
                    holder.getView<TextView>(R.id.tv_mealSign).setText(builder)
                }else{
                    holder.setText(R.id.tv_mealSign, t.mealSign)

                }
                // The listener is set on every bind, so a recycled holder always deletes the row
                // it currently shows.
                holder.getView<FrameLayout>(R.id.del).setOnClickListener {
                //删除
                var popup=TipsPopup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.setTitle("您是否要删除该密语")
                    popup.setLeftTitle("再想想")
                    popup.setRightTitle("确定")
                    popup.setSel(object :TipsPopup.Sel{
                        override fun sure() {
                            //调用接口
                            viewModel.viewModelScope.launch{
                                showProgress()
                                // Which delete call runs depends on state when the user confirms:
                                // Mealdelete2 for the command tab and Mealdelete for the other.
                                var result=if(state!=1) viewModel.Mealdelete( t.mealCode) else  viewModel.Mealdelete2( t.mealCode)
                                dismissProgress()

                                if(result==null) {
                                    toasterr("删除失败")
                                }else{
                                    if (result.code == 0) {
                                        // Looks the row up when the response arrives, as the
                                        // holder may show another row by then.
                                        adapter?.remove(t)
                                    } else {
                                        toasterr("删除失败")

                                    }
                                }
                            }
                            // Dismisses the popup right away, without waiting for the delete
                            // coroutine to finish.
                            popup.dismiss()
                        }

                    })

                }
                //查看,只有命令密语列表才显示
                if(state==0){
                    holder.setVisible(R.id.tv_look,false)
                }else{
                    holder.setVisible(R.id.tv_look,true)
                }
                holder.getView<TextView?>(R.id.tv_look)
                    ?.setOnClickListener {
                        var bundle=Bundle()
                        // ShareFriendsNewAct receives the row's code and sign under these two
                        // keys.
                        bundle.putString("mealCode",t.mealCode)
                        bundle.putString("mealSign",t.mealSign)
                        startActivity(ShareFriendsNewAct::class.java,bundle)

                    }

            }

        }
        // Assigning the adapter replaces any adapter that was set earlier on this recycler view.
        viewBinding.recyclerview.layoutManager=
            LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter=adapter
    }


}
