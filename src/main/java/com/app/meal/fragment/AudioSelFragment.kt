/*
 * Records a voice clip while the record button is held, uploads it, and lets the user replay or
 * delete it. Touch phases on the button drive the shared AudioPlayer singleton's startRecord and
 * stopRecord. When recording ends, recordComplete reads the duration, reports a status to the
 * optional ChatInputHandler, shows the clip and uploads its local path through the view model. The
 * observed upload result stores the returned url in filepath, which getAudiopath returns and
 * playback uses. mStartRecordY and mAudioCancel carry state from the touch phases into
 * recordComplete, and canPlay blocks overlapping playback.
 */
package com.app.meal.fragment

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.Utils

import com.app.meal.R
import com.app.meal.component.AudioPlayer
import com.app.meal.databinding.FragmentAudioBinding
import com.app.meal.entity.UploadFileEntity
import com.app.meal.popup.PermissionPopup1
import com.app.meal.viewmodel.AudioSelViewModel
import com.yanzhenjie.permission.AndPermission

import kotlin.jvm.JvmStatic

import razerdp.basepopup.BasePopupWindow

class AudioSelFragment : BaseVMFragment<AudioSelViewModel, FragmentAudioBinding>() {
    private var mChatInputHandler: ChatInputHandler? = null
    /**
     * Y of the ACTION_DOWN that started recording, used as the baseline for the upward-drag cancel
     * test.
     */
    private var mStartRecordY = 0f

    //录音是否取消
    private var mAudioCancel = false
    /**
     * Keeps at most one permission popup open; it is raised to 1 when a popup is shown and reset
     * to 0 when that popup is dismissed.
     */
    var permissionPopupCount=0
    override fun initParms(parms: Bundle?) {
    }

    /**
     * Local path of the last recording, cleared by the delete button.
     */
    private var audio_path=""
    private val handler = Handler()
    /**
     * Url returned by a successful upload (code 0 with data); it stays empty until then and is
     * cleared on delete.
     */
    private var filepath=""
    override fun initData() {
        viewBinding!!.imgDel.setOnClickListener(this)
        viewBinding!!.linPlay.setOnClickListener(this)
        viewBinding!!.audioPlayIv.setImageResource(R.drawable.lb3)
        viewBinding!!.butRecordStart.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                if (!Utils.hasPermissions(
                        mContext!!,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    //动态申请权限
                    if(permissionPopupCount==0){
                        permissionPopupCount++
                        val permissionPopup = PermissionPopup1(mContext!!)
                        permissionPopup.setPopupGravity(Gravity.TOP)
                        permissionPopup.showPopupWindow()
                        // The Chinese texts ask the user to allow recording and storage and
                        // explain that they are used for voice input and local audio storage.
                        permissionPopup.setTitle("请允许" +mContext!!.resources.getString(R.string.app_name)+ "使用录音、存储权限")
                        permissionPopup.setCount("需要获取您设备的录音、存储功能,用于语音录入及音频文件本地存储等场景中")
                        permissionPopup.setOnSure { permissionPopup.dismiss() }
                        permissionPopup.setOnDismissListener(object :
                            BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                permissionPopupCount=0
                            }
                        })
                        // The request runs while the popup is shown, and either outcome dismisses
                        // it. The touch that triggered it starts no recording, so the user must
                        // press again.
                        AndPermission.with(
                            mContext!!
                        )
                            .permission(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .onGranted({
                                permissionPopup.dismiss()
                            })
                            .onDenied { permissionPopup.dismiss() }
                            .start()
                    }

                    return false
                }
                // With permissions held, each touch event still goes through AndPermission, and
                // the motion action is handled inside the onGranted callback.
                AndPermission.with(
                    mContext!!
                )
                    .permission(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .onGranted({
                        when (motionEvent?.action) {
                            MotionEvent.ACTION_DOWN -> {
                                Log.i("test15", "ACTION_DOWN")
                                // Recording starts as cancelled; only a MOVE within the threshold
                                // or the release position clears the flag.
                                mAudioCancel = true
                                mStartRecordY = motionEvent.y
                                mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_START)
                                AudioPlayer.getInstance().startRecord {
                                    recordComplete(it)
                                }
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // Example: press at y=500 and drag to y=380, so 380-500=-120 <
                                // -100 and cancel is reported; at y=420 the difference is -80, so
                                // recording counts as kept.
                                if (motionEvent.y - mStartRecordY < -100) {
                                    mAudioCancel = true
                                    mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL)
                                } else {
                                    // START is re-sent only when coming back from the cancelled
                                    // state, not on every move.
                                    if (mAudioCancel) {
                                        mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_START) //上滑回来，切换为松开发送
                                    }
                                    mAudioCancel = false
                                }
                                Log.i("test15", "ACTION_MOVE")
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                Log.i("test15", "ACTION_CANCEL--ACTION_UP")
                                // The final cancel decision uses only the release position,
                                // regardless of earlier moves; recordComplete reads it.
                                if (motionEvent.y - mStartRecordY < -100) {
                                    mAudioCancel = true
                                } else {
                                    mAudioCancel = false
                                }
                                mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_STOP)
                                // Ending the recording makes the player invoke the startRecord
                                // callback, which runs recordComplete with its success flag.
                                AudioPlayer.getInstance().stopRecord()
                            }
                        }
                    })
                    .onDenied { }
                    .start()
                return false
            }

        })
        // Any non-null result dismisses the progress shown by recordComplete. Code 0 stores the
        // url; other codes show msg and leave filepath unchanged.
        viewModel?.uploadFileEntityLiveData?.observe(
            this,
            object : Observer<UploadFileEntity> {
                override fun onChanged(result: UploadFileEntity?) {
                    if (result != null) {
                        dismissProgress()
                        when (result.code) {
                            0 -> {
                                if(result.data!=null){
                                    filepath=result.data.url
                                }
                            }
                            else -> {
                                toast(result.msg)
                            }
                        }
                    }
                }
            })
    }
    /**
     * Whole seconds by integer division, e.g. 2500 ms gives "2".
     */
    fun   getcontAudioTime():String{
        return (duration/1000).toString()
    }
    fun   getAudiopath():String{
        return filepath
    }

    /**
     * Checks run in order: failure or zero duration, cancel, under 1000 ms, then STOP. Early
     * returns sit inside the handler null check, so with no handler set every outcome goes on to
     * display and upload.
     */
    private fun recordComplete(success: Boolean) {
        duration=AudioPlayer.getInstance().getDuration()
        Log.i("test15", "recordComplete duration:$duration")
        if (mChatInputHandler != null) {
            val durationInt = duration
            if (!success || durationInt == 0) {
                if (mChatInputHandler != null) {
                    mChatInputHandler!!.onRecordStatusChanged(ChatInputHandler.RECORD_FAILED)
                }
                return
            }
            if (mAudioCancel) {
                if (mChatInputHandler != null) {
                    mChatInputHandler!!.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL)
                }
                return
            }
            if (durationInt < 1000) {
                if (mChatInputHandler != null) {
                    mChatInputHandler!!.onRecordStatusChanged(ChatInputHandler.RECORD_TOO_SHORT)
                }
                return
            }
            if (mChatInputHandler != null) {
                mChatInputHandler!!.onRecordStatusChanged(ChatInputHandler.RECORD_STOP)
            }
        }
        // Shows seconds followed by a double quote, e.g. 3400 ms shows 3".
        viewBinding!!.tvTime.text = "${(duration / 1000)}\""
        viewBinding!!.img1.visibility=View.GONE
        viewBinding!!.frameRecord.visibility=View.VISIBLE
        audio_path=  AudioPlayer.getInstance().getPath()
        showProgress()
        // Uploads the local file; the observer in initData receives the result.
        viewModel!!.uploadfile(audio_path)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            // Clears both paths and restores the initial view.
            R.id.img_del -> {
                audio_path=""
                filepath=""
                viewBinding!!.img1.visibility=View.VISIBLE
                viewBinding!!.frameRecord.visibility=View.GONE
            }
            R.id.lin_play ->{
                // canPlay is false while a clip plays, so taps are ignored until playback
                // completes.
                if(!canPlay){
                    return
                }
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay()
                }
                viewBinding!!.audioPlayIv.setImageResource(R.drawable.play_voice_message)
                val drawable = viewBinding!!.audioPlayIv.drawable as AnimationDrawable
                drawable.start()
                canPlay = false
                AudioPlayer.getInstance()
                    .startPlay(filepath, object : AudioPlayer.Callback {
                        override fun onCompletion(success: Boolean?) {
                            // Posted through handler, which was created on the fragment's
                            // constructing thread, so the icon reset and the canPlay flag update
                            // run there.
                            handler.post {
                                drawable.stop()
                                viewBinding!!.audioPlayIv.setImageResource(R.drawable.lb3)
                                canPlay = true
                            }
                        }
                    })
            }

        }
    }

    /**
     * Milliseconds reported by AudioPlayer at the last recordComplete.
     */
    var duration=0
    private var canPlay = true

    companion object {
        @JvmStatic
        fun newInstance() = AudioSelFragment()
    }

    fun setChatInputHandler(mChatInputHandler: ChatInputHandler?) {
        this.mChatInputHandler = mChatInputHandler
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Receives the RECORD_* status codes from this fragment's touch handling and recordComplete;
     * onInputAreaClick is never called here.
     */
    interface ChatInputHandler {
        fun onRecordStatusChanged(status: Int)
        fun onInputAreaClick()
        companion object {
            const val RECORD_START = 1
            const val RECORD_STOP = 2
            const val RECORD_CANCEL = 3
            const val RECORD_TOO_SHORT = 4
            const val RECORD_FAILED = 5
        }
    }
}
