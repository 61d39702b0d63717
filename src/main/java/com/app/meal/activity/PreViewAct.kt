/*
 * Shows a full-screen image viewer that pages through picture URLs passed in the "preview_pic"
 * extra and starts at the "position" extra. The banner builds each page with ImageBannerViewHolder
 * and updates an "index/total" counter on every page change. The banner stays hidden while it is
 * set up; a Handler then jumps to the start page 300 ms later and shows it. onDestroy clears that
 * Handler, so the delayed jump cannot run after the screen is gone.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActPreviewBinding
import com.app.meal.view.ImageBannerViewHolder
import com.app.meal.view.convenientbanner.holder.CBViewHolderCreator
import com.app.meal.view.convenientbanner.holder.Holder
import com.app.meal.view.convenientbanner.listener.OnItemClickListener
import com.app.meal.view.convenientbanner.listener.OnPageChangeListener

class PreViewAct : BaseFullscreenVMActivity<NoViewModel, ActPreviewBinding>() {


    /**
     * 0-based index of the first picture to show. Defaults to 0 when the extra is missing.
     */
    var position = 0
    var columnNum = ""
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> { //返回
                finish()
            }
        }
    }

    override fun initParms(parms: Bundle?) {

    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.title.text = "图片"
        viewBinding.linLeft.setOnClickListener(this)

        var picList=intent.getStringArrayListExtra("preview_pic")
        position=intent.getIntExtra("position",0)
        columnNum=intent.getStringExtra("columnNum").toString()
        // Throws when the "preview_pic" extra is missing, because getStringArrayListExtra then
        // returns null.
        initBanner(picList!!)
    }


    /**
     * 启动banner
     */
    fun initBanner(picList: ArrayList<String>) { //设置多张图片
        // Hidden so the user never sees the first page before the delayed jump to the chosen
        // position.
        viewBinding.banner.visibility=View.GONE
        viewBinding.banner
            .setPages(object : CBViewHolderCreator {
                override fun createHolder(itemView: View): Holder<*> {
                    return ImageBannerViewHolder(itemView, this@PreViewAct)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_banner_image
                }
            }, picList)
            .setOnItemClickListener(OnItemClickListener { position ->
            })
        viewBinding.banner.setOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageSelected(index: Int) {
                // index is 0-based and the counter is 1-based. For example, index 2 of 5 pictures
                // shows "3/5".
                viewBinding.tvNum.text = "${index + 1}/${picList.size}"
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })

        // Looping is turned off for a single picture, so it cannot be swiped round to itself.
        if (picList.size==1){
            viewBinding.banner.setCanLoop(false)
        }
        viewBinding.banner.stopTurning()

         //延时300ms后再定位到指定位置并显示banner
        handler=Handler()
        // The counter is also set directly here from position. For example, position 4 with 6
        // pictures shows "5/6", even if the jump itself reports no page change.
        handler!!.postDelayed(
            {
                viewBinding.tvNum.text = "${position+1}/${picList.size}"
                viewBinding.banner.setCurrentItem(
                    position, false
                )
                viewBinding.banner.visibility=View.VISIBLE
            }, 300
        )
    }

    /**
     * Kept as a field so onDestroy can cancel the pending delayed task.
     */
    var handler:Handler ? =null

    override fun onDestroy() {
        super.onDestroy()

        // Passing null removes every pending callback and message, including the delayed jump, so
        // nothing touches the binding after destroy.
        handler?.removeCallbacksAndMessages(null)
        handler=null
    }
}
