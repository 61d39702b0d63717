/*
 * Hosts a screen where the user picks one of four content kinds (text, picture, video or audio)
 * and submits it to the server. `doBusiness` wires the clicks, builds or restores the four child
 * fragments, and hooks the audio fragment's recording callbacks to an on-screen overlay. `selData`
 * switches the visible fragment and keeps `mealType` in step with it. On confirm, `widgetClick`
 * reads the content from the fragment matching `mealType`, fetches a value from
 * `viewModel.random()`, and then either creates an entry or regenerates the one whose code is
 * cached in `NetworkUtil.mealCode`. On success it opens `MealSureAct`.
 */
package com.app.meal.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.app.meal.R
import com.app.meal.component.AudioPlayer
import com.app.meal.databinding.ActMealBinding
import com.app.meal.entity.MealEntity
import com.app.meal.entity.MealaddBody
import com.app.meal.entity.RegenerateBody
import com.app.meal.fragment.AudioSelFragment
import com.app.meal.fragment.EdittextFragment
import com.app.meal.fragment.PicSelFragment
import com.app.meal.fragment.VideoSelFragment
import com.app.meal.utils.NetworkUtil
import com.app.meal.viewmodel.MealViewModel

import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

class MealAct : BaseFullscreenVMActivity<MealViewModel, ActMealBinding>() {

    /**
     * Fixed slot order: 0 text, 1 picture, 2 video, 3 audio. `selData` positions index straight
     * into this array, and the recording hookup casts slot 3, so the order must not change.
     */
    val mFragments = arrayOfNulls<ISupportFragment>(4)
    /**
     * Non-null only when the fragments already exist from an earlier instance, which tells
     * `doBusiness` to reuse them instead of loading new ones.
     */
    var editTextFragment: SupportFragment? = null
    /**
     * Server type code, set only by `selData`, and not equal to the slot index: slot 2 (video)
     * gives "4" and slot 3 (audio) gives "3".
     */
    var mealType: String = "1"

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.lin_text -> {
                selData(0)
            }

            R.id.lin_pic -> {
                selData(1)
            }

            R.id.lin_video -> {
                selData(2)
            }

            R.id.lin_audio -> {
                selData(3)
            }

            R.id.tv_sure -> {
                // Defaults stay empty for kinds that have no duration or preview image; text and
                // picture only fill `mealContent`.
                var mealContent: String? = ""
                var mealIsm = "0"
                var duration: String? = ""
                var videoImage: String? = ""
                // Each kind has exactly one fragment in the array, so each loop below sets the
                // values at most once.
                when (mealType) {
                    "1" -> {
                        for (frag in mFragments) {
                            if (frag is EdittextFragment) {
                                mealContent = frag.getTextData()
                            }
                        }
                    }

                    "2" -> {
                        for (frag in mFragments) {
                            if (frag is PicSelFragment) {
                                mealContent = frag.getPicData()
                            }
                        }
                    }

                    "3" -> {
                        for (frag in mFragments) {
                            if (frag is AudioSelFragment) {
                                mealContent = frag.getAudiopath()
                                duration = frag.getcontAudioTime()
                            }
                        }
                    }

                    "4" -> {
                        for (frag in mFragments) {
                            if (frag is VideoSelFragment) {
                                mealContent = frag.getcontVideoPath()
                                duration = frag.getcontVideoTime()
                                videoImage = frag.getcontVideoImg()
                            }
                        }
                    }
                }
                // An empty result from the chosen fragment stops the submit here, before any
                // progress dialog or network call.
                if (TextUtils.isEmpty(mealContent)) {
                    toasterr("请输入密语")
                    return
                }
                // Runs in the view model's scope, so the requests belong to the view model's
                // lifecycle rather than to this click handler.
                viewModel.viewModelScope.launch {
                    showProgress()
                    // This call must finish first: its `data` becomes `mealSign` for both the add
                    // and the regenerate request, and a nonzero `code` ends the flow with its
                    // message.
                    val result =
                        viewModel.random()
                    if (result.code == 0) {
                        // An empty cached code means nothing has been created yet, so this is a
                        // new add; otherwise the same code is resent for regeneration.
                        if (TextUtils.isEmpty(NetworkUtil.mealCode)) {
                            val params = MealaddBody()
                            params.mealType = mealType
                            params.mealContent = mealContent
                            params.mealIsm = mealIsm
                            params.mealSign = result.data.toString()
                            params.duration = duration
                            params.videoImage = videoImage
                            val mealaddresult =
                                viewModel.Mealadd(params)
                            // The progress dialog is dismissed before checking the result, so it
                            // closes on both success and error.
                            dismissProgress()
                            if (mealaddresult.code == 0) {
                                val dataDTO: MealEntity.DataDTO? = mealaddresult.data
                                if (dataDTO != null) {
                                    // Caching the returned code makes the next confirm on this
                                    // screen take the regenerate branch.
                                    NetworkUtil.mealCode = dataDTO.mealCode
                                    val bundle = Bundle()
                                    bundle.putString("mealCode", dataDTO.mealCode)
                                    bundle.putString("mealSign", dataDTO.mealSign)
                                    bundle.putString("mealIsm", mealIsm)
                                    startActivity(MealSureAct::class.java, bundle)
                                }

                            } else {
                                toasterr(mealaddresult.msg)
                            }
                        } else {
                            // Same fields as the add request plus the cached code; the cached code
                            // is left unchanged here.
                            val body = RegenerateBody()
                            body.mealCode = NetworkUtil.mealCode
                            body.mealType = mealType
                            body.mealContent = mealContent
                            body.mealIsm = mealIsm
                            body.mealSign = result.data.toString()
                            body.duration = duration
                            body.videoImage = videoImage
                            val mealaddresult =
                                viewModel.regenerate(body)
                            dismissProgress()
                            if (mealaddresult.code == 0) {
                                val dataDTO: MealEntity.DataDTO? = mealaddresult.data
                                if (dataDTO != null) {
                                    val bundle = Bundle()
                                    bundle.putString("mealCode", dataDTO.mealCode)
                                    bundle.putString("mealSign", dataDTO.mealSign)
                                    bundle.putString("mealIsm", mealIsm)
                                    startActivity(MealSureAct::class.java, bundle)
                                }

                            } else {
                                toasterr(mealaddresult.msg)
                            }
                        }
                    } else {
                        // This branch covers a failed `random()` call, which skips both add and
                        // regenerate.
                        dismissProgress()
                        toasterr(result.msg)
                    }
                }
            }
        }
    }

    /**
     * Call order matters: the overlay views must be found before the recording handler is set,
     * because the recording methods dereference them with `!!`.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "喵喵"
        mRecordingGroup = findViewById(R.id.voice_recording_view)
        mRecordingIcon = findViewById(R.id.recording_icon)
        mRecordingTips = findViewById(R.id.recording_tips)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linText.setOnClickListener(this)
        viewBinding.linPic.setOnClickListener(this)
        viewBinding.linVideo.setOnClickListener(this)
        viewBinding.linAudio.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)

        // A found text fragment means the fragment manager restored the earlier set, so all four
        // are looked up instead of being added again.
        editTextFragment = findFragment(EdittextFragment::class.java)
        if (editTextFragment == null) {
            mFragments.let {
                it.set(0, EdittextFragment.newInstance())
                it.set(1, PicSelFragment.newInstance())
                it.set(2, VideoSelFragment.newInstance())
                it.set(3, AudioSelFragment.newInstance())
            }
            // Adds all four into the container and shows index 0; the other three stay attached
            // but hidden.
            loadMultipleRootFragment(
                R.id.fl_container, 0,
                mFragments[0], mFragments[1], mFragments[2], mFragments[3]
            )
        } else {
            mFragments.let {
                it.set(0, editTextFragment)
                it.set(1, findFragment(PicSelFragment::class.java))
                it.set(2, findFragment(VideoSelFragment::class.java))
                it.set(3, findFragment(AudioSelFragment::class.java))
            }
        }

        (mFragments[3] as AudioSelFragment).setChatInputHandler(object :
            AudioSelFragment.ChatInputHandler {
            override fun onInputAreaClick() {

            }

            // 1 start, 2 finish, 3 cancel, 4 too short, 5 failed
            override fun onRecordStatusChanged(status: Int) {
                // The statuses map to the overlay methods; 4 and 5 share a path that only differs
                // in the tip text.
                when (status) {
                    1 -> {
                        startRecording()
                    }

                    2 -> {
                        stopRecording()
                    }

                    3 -> {
                        cancelRecording()
                    }

                    4, 5 -> {
                        stopAbnormally(status)
                    }
                }
            }

        })
        // Forces the text tab as the start state, so `mealType` is "1" even when fragments were
        // restored.
        selData(0)
    }

    /**
     * Returns true only for an `EditText` when the event's x and y fall outside its
     * window-location bounds; the comparisons are strict, so a point exactly on an edge counts as
     * outside. Any other view gives false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {

            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)

            val left = location[0]
            val top = location[1]

            val right = v.width + left
            val bottom = v.height + top

            if ((event.x > left && event.x < right) && (event.y > top && event.y < bottom)) {
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * A null token does nothing; `HIDE_NOT_ALWAYS` leaves the keyboard open if it was shown
     * explicitly.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    /**
     * Example: `pos` 2 marks the video icon selected, sets `mealType` to "4" and shows
     * `mFragments[2]`. A `pos` outside 0..3 matches no branch and then fails on the array index.
     */
    fun selData(pos: Int) {
        when (pos) {
            0 -> {
                mealType = "1"
                viewBinding.imgText.setImageResource(R.mipmap.sel)
                viewBinding.imgPic.setImageResource(R.mipmap.nor)
                viewBinding.imgVideo.setImageResource(R.mipmap.nor)
                viewBinding.imgAudio.setImageResource(R.mipmap.nor)
            }

            1 -> {
                mealType = "2"
                viewBinding.imgText.setImageResource(R.mipmap.nor)
                viewBinding.imgPic.setImageResource(R.mipmap.sel)
                viewBinding.imgVideo.setImageResource(R.mipmap.nor)
                viewBinding.imgAudio.setImageResource(R.mipmap.nor)
            }

            2 -> {
                mealType = "4"
                viewBinding.imgText.setImageResource(R.mipmap.nor)
                viewBinding.imgPic.setImageResource(R.mipmap.nor)
                viewBinding.imgVideo.setImageResource(R.mipmap.sel)
                viewBinding.imgAudio.setImageResource(R.mipmap.nor)
            }

            3 -> {
                mealType = "3"
                viewBinding.imgText.setImageResource(R.mipmap.nor)
                viewBinding.imgPic.setImageResource(R.mipmap.nor)
                viewBinding.imgVideo.setImageResource(R.mipmap.nor)
                viewBinding.imgAudio.setImageResource(R.mipmap.sel)
            }
        }
        // Shows the chosen fragment and hides the others.
        showHideFragment(mFragments[pos])
        // After 500 ms, any tab other than text tells the text fragment to close its keyboard;
        // choosing text itself leaves the keyboard alone.
        handler.postDelayed({
            if (pos != 0) {
                (mFragments[0] as EdittextFragment).hideSoftInput()
            }
        }, 500)
    }

    /**
     * Overlay views found in `doBusiness`; the recording methods assume they are non-null.
     */
    protected var mRecordingGroup: View? = null
    protected var mRecordingIcon: ImageView? = null
    protected var mRecordingTips: TextView? = null
    /**
     * Set by `startRecording` from the icon's drawable, so it exists only once a recording has
     * started.
     */
    private var mVolumeAnim: AnimationDrawable? = null
    /**
     * Created on the activity's thread, so every posted block below runs on that thread and can
     * touch views.
     */
    private val handler = Handler()
    /**
     * Stops audio playback, shows the overlay, starts the volume animation and sets the tip text
     * for the swipe-up cancel gesture.
     */
    fun startRecording() {
        handler.post {
            AudioPlayer.getInstance().stopPlay()
            mRecordingGroup!!.visibility = View.VISIBLE
            mRecordingIcon!!.setImageResource(R.drawable.recording_volume)
            mVolumeAnim = mRecordingIcon!!.drawable as AnimationDrawable
            mVolumeAnim!!.start()
            mRecordingTips!!.setTextColor(Color.WHITE)
            mRecordingTips!!.text = "手指上滑，取消发送"
        }
    }

    /**
     * The 500 ms delay keeps the overlay on screen briefly before hiding it; the null check allows
     * a stop that comes with no started animation.
     */
    private fun stopRecording() {
        handler.postDelayed({
            if (mVolumeAnim != null) {
                mVolumeAnim!!.stop()
            }
            mRecordingGroup!!.visibility = View.GONE
        }, 500)
    }

    /**
     * Stops the animation and swaps in the too-short icon. Status 4 shows the too-short tip, and
     * any other status shows the failure tip.
     */
    private fun stopAbnormally(status: Int) {
        handler.post {
            mVolumeAnim!!.stop()
            mRecordingIcon!!.setImageResource(R.drawable.ic_volume_dialog_length_short)
            mRecordingTips!!.setTextColor(Color.WHITE)
            if (status == 4) {
                mRecordingTips?.text = "说话时间太短"
            } else {
                mRecordingTips?.text = "录音失败"
            }
        }
        // The overlay is hidden 1000 ms later, separately from the post above, so the error
        // message stays readable for that time.
        handler.postDelayed({ mRecordingGroup!!.visibility = View.GONE }, 1000)
    }

    /**
     * Changes only the icon and tip; the overlay stays visible and the animation is not stopped
     * here.
     */
    private fun cancelRecording() {
        handler.post {
            mRecordingIcon!!.setImageResource(R.drawable.ic_volume_dialog_cancel)
            mRecordingTips?.text = "松开手指，取消发送"
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending post, including the 500 ms and 1000 ms delays, so none of them
        // runs against views of a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }
}
