/*
 * Shows one voice entry with its duration and plays it with an animated icon when tapped.
 * newInstance packs the arguments, and initParms reads them back into mealContent and duration,
 * which initData then displays. canPlay ignores taps while a clip is playing. The player's
 * callback is posted through handler to stop the animation, restore the icon and allow play again.
 * onDestroyView drops posts that are still queued.
 */
package com.app.meal.fragment

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.component.AudioPlayer
import com.app.meal.databinding.FragmentUndoAudioBinding

/**
 * 撤稿记录：语音类型输入的菜名
 */
class UndoAudioFragment : BaseVMFragment<NoViewModel, FragmentUndoAudioBinding>() {
    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            // Missing keys fall back to ""; with a null bundle both fields keep their "" defaults.
            mealContent = parms.getString("mealContent", "")
            duration = parms.getString("duration", "")
        }
    }

    var mealContent = ""
    var duration = ""

    companion object {
        @JvmStatic
        fun newInstance(mealContent: String, duration: String) = UndoAudioFragment().apply {
            arguments = Bundle().apply {
                putString("mealContent", mealContent)
                putString("duration", duration)
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment.
     */
    private var handler = Handler()

    override fun initData() {
        // The duration is shown with a trailing double quote as its unit mark.
        viewBinding!!.tvTime.text = "${duration}\""
        viewBinding!!.linPlay.setOnClickListener(this)
    }

    private var canPlay = true

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_play -> {
                if (!canPlay) {
                    return
                }
                // Playback uses a shared player instance, so any clip already playing is stopped
                // first.
                if (AudioPlayer.getInstance().isPlaying) {
                    AudioPlayer.getInstance().stopPlay()
                }
                viewBinding!!.audioPlayIv.setImageResource(R.drawable.play_voice_message)
                val animationDrawable: AnimationDrawable =
                    viewBinding!!.audioPlayIv.drawable as AnimationDrawable
                animationDrawable.start()
                canPlay = false
                AudioPlayer.getInstance().startPlay(mealContent, AudioPlayer.Callback {
                    // The view changes are posted to the handler, so they run on its looper thread
                    // rather than on whatever thread calls back.
                    handler.post {
                        animationDrawable.stop()
                        viewBinding!!.audioPlayIv.setImageResource(R.drawable.lb3)
                        canPlay = true
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes queued posts so a pending restore does not reach viewBinding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

}
