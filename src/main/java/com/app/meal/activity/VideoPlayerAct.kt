/*
 * Plays one video, given by the url and title extras, in the videoPlayer view of a GSYVideoPlayer
 * layout. init sets up the player's title, thumbnail, back and fullscreen buttons, creates
 * OrientationUtils and starts playback. The lifecycle overrides then pause, resume and release the
 * player. A back press first leaves landscape through the fullscreen button, and only a back press
 * outside landscape closes the screen.
 */
package com.app.meal.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import cn.pk.mylibrary.base.BaseVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActVideoplayerBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoPlayerAct : BaseVMActivity<NoViewModel, ActVideoplayerBinding>() {

    private var title: String? = null
    private var url: String? = null
    var orientationUtils: OrientationUtils? = null

    override fun widgetClick(v: View?) {
    }

    override fun initParms(parms: Bundle?) {
        // The bundle must not be null or parms!! throws; a missing key only leaves the field null.
        title = parms!!.getString("title")
        url = parms.getString("url")
    }

    override fun doBusiness(mContext: Context?) {
        initStatusBar(R.color._ff000000)
        init()
    }

    private fun init() {
        // 设置视频URL和标题
        viewBinding.videoPlayer.setUp(url, true, title)

        //设置封面
        val imageView = ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewBinding.videoPlayer.setThumbImageView(imageView);
        viewBinding.videoPlayer.titleTextView.setVisibility(View.VISIBLE);
        //设置返回按键功能
        viewBinding.videoPlayer.backButton.visibility = View.VISIBLE
        // Created in doBusiness, ahead of any back press, because both the fullscreen listener and
        // onBackPressedSupport dereference it with !!.
        orientationUtils = OrientationUtils(this, viewBinding.videoPlayer)

        //设置全屏按键功能
        viewBinding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils!!.resolveByClick()
        }

        //是否可以滑动调整
        viewBinding.videoPlayer.setIsTouchWiget(true)

        //设置返回按键功能
        viewBinding.videoPlayer.backButton.setOnClickListener(View.OnClickListener { onBackPressed() })

        // 开始播放
        viewBinding.videoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by GSYVideoManager, not just this one, then detaches the
        // orientation listener if it was created.
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }

    override fun onBackPressedSupport() {
        // Example: in landscape, back acts like the fullscreen button and the screen stays open; a
        // later back outside landscape reaches the default handling.
        if (orientationUtils!!.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            viewBinding.videoPlayer.getFullscreenButton().performClick()
            return
        }
        //释放所有
        viewBinding.videoPlayer.setVideoAllCallBack(null)
        // The player's callbacks are removed just before the default back handling runs.
        super.onBackPressedSupport()
    }
}
