/*
 * Turns user input into chat message beans: typed text, voice clips recorded by AudioPlayer, and
 * media chosen through PictureSelector. Every path ends in send, which marks the bean as sent by
 * this user, stamps it in seconds and passes it to the MessageHandler. Recording is driven by
 * touch events on the hold button, and mAudioCancel is shared between the touch code and the
 * recording callback to decide whether a finished clip is kept. ChatInputHandler hears of
 * input-area taps and of each recording state, so the screen can show matching feedback.
 */
package com.app.meal.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.meal.R
import com.app.meal.component.AudioPlayer
import com.app.meal.engine.GlideEngine
import com.app.meal.entity.SoundMessageBean
import com.app.meal.entity.TUIMessageBean
import com.app.meal.entity.TextMessageBean
import com.app.meal.entity.VideoMessageBean
import com.app.meal.presenter.ChatPresenter
import com.app.meal.utils.ChatMessageBuilder
import com.app.meal.utils.TUIConfig
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * The chat's input bar: text with a send button, hold-to-talk voice (slide up to cancel) and a
 * "+" panel that picks a picture or a video. Each finished input goes to the message handler as
 * a message bean of the sender; nothing is sent while the presenter says the chat is blocked.
 */
class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), OnResultCallbackListener<LocalMedia> {

    private val mSwitch: TextView
    private val mTextInput: EditText
    private val mVoiceInput: TextView
    private val mSendBtn: TextView
    private val mMoreBtn: TextView
    private val mMoreGroups: View

    private var mPresenter: ChatPresenter? = null
    private var mMessageHandler: MessageHandler? = null
    private var mChatInputHandler: ChatInputHandler? = null
    /**
     * Set while the finger is more than 100 px above where it went down; recordComplete reads it
     * to drop the clip.
     */
    private var mAudioCancel = false
    /**
     * The y of the press that started recording, the base of the cancel distance.
     */
    private var mStartRecordY = 0f

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.chat_input_layout, this)
        mSwitch = findViewById(R.id.voice_input_switch)
        mTextInput = findViewById(R.id.chat_message_input)
        mVoiceInput = findViewById(R.id.chat_voice_input)
        mSendBtn = findViewById(R.id.send_btn)
        mMoreBtn = findViewById(R.id.more_btn)
        mMoreGroups = findViewById(R.id.more_groups)

        mTextInput.setOnClickListener {
            mMoreGroups.visibility = GONE
            mChatInputHandler?.onInputAreaClick()
        }
        mSwitch.setOnClickListener {
            // The voice button's visibility is the mode: while it is hidden, this tap switches to
            // voice.
            val voice = mVoiceInput.visibility != VISIBLE
            mVoiceInput.visibility = if (voice) VISIBLE else GONE
            mTextInput.visibility = if (voice) GONE else VISIBLE
            mSendBtn.visibility = if (voice) GONE else VISIBLE
            mSwitch.text = if (voice) "键盘" else "语音"
            if (voice) hideSoftInput()
        }
        mSendBtn.setOnClickListener {
            val text = mTextInput.text.toString()
            // Blank or whitespace-only input sends nothing, but text that is sent keeps its
            // spaces.
            if (TextUtils.isEmpty(text.trim())) return@setOnClickListener
            if (!canSend()) return@setOnClickListener
            val bean = TextMessageBean()
            bean.text = text
            // The box is cleared as soon as the bean is built, before the handler sees the bean.
            mTextInput.setText("")
            send(bean)
        }
        mMoreBtn.setOnClickListener {
            hideSoftInput()
            mMoreGroups.visibility = if (mMoreGroups.visibility == VISIBLE) GONE else VISIBLE
        }
        findViewById<View>(R.id.pic_btn).setOnClickListener { pick(SelectMimeType.ofImage()) }
        findViewById<View>(R.id.video_btn).setOnClickListener { pick(SelectMimeType.ofVideo()) }
        mVoiceInput.setOnTouchListener { _, event -> onVoiceTouch(event) }
    }

    fun setPresenter(presenter: ChatPresenter?) {
        mPresenter = presenter
    }

    fun setMessageHandler(handler: MessageHandler?) {
        mMessageHandler = handler
    }

    fun setChatInputHandler(handler: ChatInputHandler?) {
        mChatInputHandler = handler
    }

    /**
     * A tap on the empty part of the message list closes the keyboard and the "+" panel.
     */
    fun onEmptyClick() {
        hideSoftInput()
        mMoreGroups.visibility = GONE
    }

    private fun canSend(): Boolean {
        // A missing presenter allows sending; only an explicit false blocks and shows the toast.
        if (mPresenter?.canSend() == false) {
            Toast.makeText(context, "已拉黑，无法发送消息", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun send(bean: TUIMessageBean) {
        bean.isMessageSender = true
        // Milliseconds cut to whole seconds, e.g. 1234567 ms becomes 1234.
        bean.msgTime = System.currentTimeMillis() / 1000
        mMessageHandler?.sendMessage(bean)
    }

    private fun hasPermissions(vararg permissions: String): Boolean {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return true
        (context as? Activity)?.let { ActivityCompat.requestPermissions(it, missing.toTypedArray(), 1) }
        return false
    }

    private fun onVoiceTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on DOWN leaves the rest of this gesture to other views, so no
                // recording starts and no UP arrives here.
                if (!canSend() || !hasPermissions(Manifest.permission.RECORD_AUDIO)) return false
                mAudioCancel = false
                mStartRecordY = event.y
                mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_START)
                mVoiceInput.text = "松开结束"
                // The outcome comes back later through the callback, and recordComplete decides
                // whether a clip is sent.
                AudioPlayer.getInstance().startRecord { recordComplete(it) }
            }
            MotionEvent.ACTION_MOVE -> {
                // an upward slide of more than 100 px cancels; sliding back resumes
                if (event.y - mStartRecordY < -100) {
                    mAudioCancel = true
                    mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL)
                } else {
                    // START is reported again only on a return from the cancel zone, so moving
                    // within the normal zone doesn't repeat it.
                    if (mAudioCancel) {
                        mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_START)
                    }
                    mAudioCancel = false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The lift position decides alone, e.g. down at y 400 and up at y 250 is -150, so
                // the clip is dropped even if no MOVE crossed the line.
                mAudioCancel = event.y - mStartRecordY < -100
                mVoiceInput.text = "按住说话"
                mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_STOP)
                AudioPlayer.getInstance().stopRecord()
            }
        }
        return true
    }

    private fun recordComplete(success: Boolean) {
        val duration = AudioPlayer.getInstance().duration
        // Failure is checked before cancel, so a broken or empty recording reports FAILED even
        // when the finger slid up.
        if (!success || duration == 0) {
            mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_FAILED)
            return
        }
        if (mAudioCancel) {
            mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL)
            return
        }
        // Clips under one second are refused, e.g. 800 ms gives TOO_SHORT.
        if (duration < 1000) {
            mChatInputHandler?.onRecordStatusChanged(ChatInputHandler.RECORD_TOO_SHORT)
            return
        }
        val bean = SoundMessageBean()
        bean.dataPath = AudioPlayer.getInstance().path
        // whole seconds, rounded: 2600 ms is 3"
        bean.duration = (duration + 500) / 1000
        send(bean)
    }

    private fun pick(mimeType: Int) {
        // The blocked check comes before the picker opens, so a blocked chat never shows the
        // picker.
        if (!canSend()) return
        mMoreGroups.visibility = GONE
        PictureSelector.create(context)
            .openGallery(mimeType)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(this)
    }

    /**
     * The picked picture or video goes out as a message; a video gets its first frame as the
     * thumbnail and its length in seconds.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null result sends nothing; each picked item becomes its own message, though the picker
        // allows only one.
        for (media in result ?: return) {
            // realPath is preferred, and path is used when realPath is empty.
            val path = if (TextUtils.isEmpty(media.realPath)) media.path else media.realPath
            if (PictureMimeType.isHasVideo(media.mimeType)) {
                val bean = VideoMessageBean()
                bean.videoPath = path
                bean.imgPath = thumbnail(path)
                // Milliseconds truncated to whole seconds, e.g. 15900 becomes 15, unlike voice
                // clips, which are rounded.
                bean.duration = (media.duration / 1000).toInt()
                send(bean)
            } else {
                val bean = ChatMessageBuilder.buildImageMessageUrl(path)
                val options = BitmapFactory.Options()
                // Only the header is decoded, so the width and height are known without loading
                // the pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                bean.imgWidth = options.outWidth
                bean.imgHeight = options.outHeight
                send(bean)
            }
        }
    }

    override fun onCancel() {
    }

    private fun thumbnail(videoPath: String): String {
        var frame: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // Any failure to read the video leaves frame null and is otherwise ignored.
            frame = retriever.frameAtTime
        } catch (e: Exception) {
        } finally {
            retriever.release()
        }
        // a video without a decodable frame gets a plain dark thumbnail
        val bitmap = frame ?: Bitmap.createBitmap(120, 120, Bitmap.Config.RGB_565)
        // Needs TUIConfig.init to have run, or appContext is null and this throws. Each call
        // writes a new file named by the current millisecond.
        val file = File(File(TUIConfig.appContext!!.filesDir, "media"), "thumb_" + System.currentTimeMillis() + ".jpg")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file.path
    }

    private fun hideSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mTextInput.windowToken, 0)
    }

    interface MessageHandler {
        fun sendMessage(msg: TUIMessageBean?)
    }

    interface ChatInputHandler {
        fun onInputAreaClick()

        fun onRecordStatusChanged(status: Int)

        companion object {
            // Codes passed to onRecordStatusChanged: STOP comes on lift, and the others come from
            // sliding or from recordComplete.
            const val RECORD_START = 1
            const val RECORD_STOP = 2
            const val RECORD_CANCEL = 3
            const val RECORD_TOO_SHORT = 4
            const val RECORD_FAILED = 5
        }
    }
}
