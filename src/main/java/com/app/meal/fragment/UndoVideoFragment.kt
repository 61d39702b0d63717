/*
 * Shows a video's cover image and formatted duration, and opens VideoPlayerAct when the cover is
 * tapped. newInstance packs the content, duration and cover into the arguments, and initParms
 * unpacks them. initData then loads the cover and fills the time label.
 */
package com.app.meal.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.app.meal.R
import com.app.meal.activity.VideoPlayerAct
import com.app.meal.databinding.FragmentUndoVideoBinding
import com.app.meal.utils.DateTimeUtil

class UndoVideoFragment : BaseVMFragment<NoViewModel, FragmentUndoVideoBinding>() {
    var videoImage: String = ""
    var mealContent: String = ""
    var duration: String = ""
    override fun initParms(parms: Bundle?) {
        parms?.run {
            mealContent = getString("mealContent", "")
            duration = getString("duration", "")
            videoImage = getString("videoImage", "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mealContent: String, duration: String, videoImage: String) =
            UndoVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("mealContent", mealContent)
                    putString("duration", duration)
                    putString("videoImage", videoImage)
                }
            }
    }

    override fun initData() {
        GlideUtils.load(mContext, videoImage, viewBinding!!.pic)
        try {
            // An empty duration is formatted as 0. Any other value is parsed with toInt before
            // formatting, so "75" is passed on as 75.
            viewBinding!!.tvTime.text =
                DateTimeUtil.formatSecondsTo00(if (TextUtils.isEmpty(duration)) 0 else duration.toInt())
        } catch (e: Exception) {
            // a non-numeric duration leaves the time label as it is
        }

        // Passing this works because the base fragment is itself a click listener.
        viewBinding!!.pic.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.pic -> {
                // The player receives mealContent under the key "url". Clicks from any other view
                // id do not match the when and do nothing.
                var bundle = Bundle()
                bundle.putString("url", mealContent)
                startActivity(VideoPlayerAct::class.java, bundle)
            }
        }
    }
}
