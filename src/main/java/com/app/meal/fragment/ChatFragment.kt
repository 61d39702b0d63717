/*
 * Runs a one-to-one or group chat screen. It pages chat history over HTTP, turns each stored JSON
 * SocketBody into a typed message bean, and appends live messages that arrive as EventBus socket
 * events. Outgoing messages from the input view upload their media first, then go out as a
 * SocketBody through the shared WebSocketManager and are appended locally. A video takes a longer
 * chain: thumbnail upload, whole-file MD5, splitting into 1 MiB slices, then sequential slice
 * uploads where each success schedules the next. loadedMessageInfoList is the one list handed to
 * the adapter, and info must be set by initParms before initData runs, since load and most
 * callbacks dereference it with !!.
 */
package com.app.meal.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.dialog.UploadProgressDialog
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.Utils

import com.app.meal.MyApplication
import com.app.meal.R
import com.app.meal.activity.PreViewAct
import com.app.meal.activity.ProfileInfoAct
import com.app.meal.activity.VideoPlayerAct
import com.app.meal.adapter.MessageAdapter
import com.app.meal.component.AudioPlayer
import com.app.meal.component.face.FaceManager
import com.app.meal.databinding.FragmentChatBinding
import com.app.meal.entity.ImageMessageBean
import com.app.meal.entity.MongolistEntity
import com.app.meal.entity.SoundMessageBean
import com.app.meal.entity.TUIMessageBean
import com.app.meal.entity.TextMessageBean
import com.app.meal.entity.UploadFileEntity
import com.app.meal.entity.VideoMessageBean
import com.app.meal.event.SocketEvent
import com.app.meal.http.HttpUtils
import com.app.meal.imentity.ChatInfoBean
import com.app.meal.imentity.SocketBody
import com.app.meal.interfaces.OnItemImageClickListener
import com.app.meal.presenter.ChatPresenter
import com.app.meal.utils.ChatMessageBuilder
import com.app.meal.utils.FileCutUtils
import com.app.meal.utils.MyTimeUtils
import com.app.meal.view.InputView
import com.app.meal.view.MessageRecyclerView
import com.app.meal.viewmodel.ChatViewModel
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback

import socket.WebSocketManager

import java.io.File

/**
 * Fragment that owns the chat list, the input view callbacks, the voice-recording overlay and the
 * video slice-upload chain; its view model supplies the coroutine scope and the single-file upload
 * call.
 */
class ChatFragment : BaseVMFragment<ChatViewModel, FragmentChatBinding>() {
    /**
     * Chat identity read from the arguments: from and to user codes, the sender name and photo,
     * and groupCode, whose non-empty value marks a group chat.
     */
    var info: ChatInfoBean? = null

    @JvmField
    var mAdapter: MessageAdapter? = null

    /**
     * The recording overlay views are bound in initData, and the recording methods dereference
     * them with !!, so those methods must not run before initData.
     */
    protected var mRecordingGroup: View? = null

    protected var mRecordingIcon: ImageView? = null

    protected var mRecordingTips: TextView? = null
    /**
     * Set by startRecording from the icon's drawable; stopAbnormally calls stop on it with !!, so
     * it expects a recording to have started first.
     */
    private var mVolumeAnim: AnimationDrawable? = null
    private var presenter: ChatPresenter? = null
    /**
     * At most one dialog is kept: a new video send dismisses the previous one before creating its
     * own, and the slice chain updates and dismisses whichever one is current.
     */
    var uploadProgressDialog: UploadProgressDialog? = null

    /**
     * Index of the slice currently uploading, shared by the whole chain: cutfile resets it to 0
     * and each successful non-final slice response increments it before the next upload.
     */
    var video_pos = 0
    /**
     * Reused buffer for image preview; it is cleared and refilled with the one tapped path on each
     * click.
     */
    private val previewPaths = ArrayList<String>()
    @JvmField
    var handler = Handler()

    /**
     * Backing list for the adapter: history pages are inserted at index 0 and new sent or received
     * messages are appended at the end, and the whole list is pushed to the adapter on every
     * change.
     */
    protected var loadedMessageInfoList = ArrayList<TUIMessageBean>()
    /**
     * MD5 of the whole video file, sent with every slice so all slices of one upload carry the
     * same fileMd5 field.
     */
    var videoMd5 = ""
    @JvmField
    var littlefilelist = arrayListOf<File>()

    /**
     * Total slice count sent as totalSliceCount; the initial 3 is overwritten by getSplitFile
     * before any slice is uploaded.
     */
    var littlefilecount = 3

    /**
     * Paging state for history: pageindex starts at 1, load(true) resets it, load(false)
     * increments it, and a failed or rejected request decrements it again.
     */
    var pagesize = 20
    var pageindex = 1

    var refresh = true

    /**
     * One Gson instance serializes outgoing bodies and parses stored and live messages.
     */
    var gson = Gson()

    /**
     * Any exception while reading the "info" Serializable, including a missing key, is swallowed
     * and leaves info null.
     */
    override fun initParms(parms: Bundle?) {
        try {
            if (parms != null) {
                info = parms.getSerializable("info") as ChatInfoBean
            }
        } catch (e: Exception) {

        }
    }


    /**
     * EventBus registration comes first so live messages are caught as soon as the screen sets up,
     * and the adapter is attached before load so the first page has a target.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        mRecordingGroup = getViewBinding()!!.voiceRecordingView
        mRecordingIcon = getViewBinding()!!.recordingIcon
        mRecordingTips = getViewBinding()!!.recordingTips
        mAdapter = MessageAdapter()
        getViewBinding()?.messageRecyclerview?.adapter = mAdapter
        FaceManager.loadFaceFiles()
        presenter = ChatPresenter()
        // The presenter's listeners are initialized before it is handed to the input layout.
        presenter!!.initListener()
        getViewBinding()?.chatInputLayout?.setPresenter(presenter)

        // Requests page 1; its result is prepended and the list scrolls to the end.
        load(true)

        initListener()

    }

    fun initListener() {
        getViewBinding()?.messageRecyclerview?.let {
            // A tap on empty space in the message list is forwarded to the input layout's
            // onEmptyClick.
            it.setEmptySpaceClickListener {
                getViewBinding()?.chatInputLayout?.onEmptyClick()
            }
        }

        mAdapter?.setOnItemImageClickListener(object : OnItemImageClickListener {
            // Opens the profile screen with the tapped message's user code under "userCode".
            override fun onUserIconClick(position: Int, id: String?) {
                val bundle = Bundle()
                bundle.putString("userCode", id)
                startActivity(ProfileInfoAct::class.java,bundle)
            }

            // Shows a single-picture preview: the list holds only the tapped path, at position 0;
            // a null path throws at the !!.
            override fun onImageClick(path: String?) {
                previewPaths.clear()
                previewPaths.add(path!!)
                val intent = Intent(mContext, PreViewAct::class.java)
                intent.putStringArrayListExtra("preview_pic", previewPaths)
                intent.putExtra("position", 0)
                intent.putExtra("columnNum", "")
                startActivity(intent)
            }

            override fun onVideoClick(path: String?) {
                val bundle = Bundle()
                bundle.putString("url", path)
                startActivity(VideoPlayerAct::class.java, bundle)
            }
        })

        getViewBinding()?.chatInputLayout?.let {
            it.setMessageHandler(object : InputView.MessageHandler {
                // Builds a SocketBody for the outgoing bean, uploading any media first; text is
                // sent at once, image and audio after their upload, and video is handed to
                // cutfile, which sends at the end of its own chain.
                override fun sendMessage(msg: TUIMessageBean?) {
                    msg?.let {
                        // The local bean gets our photo so the bubble appended after sending shows
                        // the sender avatar.
                        it.photo = info!!.fromphoto
                    }
                    // Runs on the main dispatcher and waits for each uploadfile result before it
                    // fills the dto, so the send below only happens after a successful upload.
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        val body = SocketBody()
                        body.from = info?.from
                        body.to = info?.to
                        body.name = info!!.fromname
                        body.photo = info!!.fromphoto
                        val dto = SocketBody.TextDTO()
                        // Only the four bean types fill the dto; a null or other message matches
                        // no branch, and addMessageInfo later ignores null.
                        when (msg) {
                            is TextMessageBean -> {
                                dto.type = "text"
                                dto.message = msg.text
                            }
                            is ImageMessageBean -> {
                                dto.type = "image"
                                // A blocking progress is shown around the upload; result code 0
                                // means success and its data.url becomes the image link, while any
                                // other code shows the server message and returns without sending.
                                showProgress()
                                Log.i("test22", "imgWidth=" + msg.imgWidth)
                                Log.i("test22", "imgHeight=" + msg.imgHeight)
                                Log.i("test22", "dataPath=" + msg.dataPath)

                                var result =
                                    viewModel!!.uploadfile(msg.dataPath)
                                dismissProgress()
                                if (result.code == 0) {
                                    dto.img = result.data.url
                                } else {
                                    Log.i("test22", "err="+result.msg)
                                    toast(result.msg)
                                    return@launch
                                }
                            }
                            is VideoMessageBean -> {
                                // Video never reaches the common send path: this branch always
                                // ends in return@launch, and the message is sent from uploadFile
                                // after the last slice.
                                dto.type = "video"
                                dto.videoSeconds = msg.duration.toString()

                                Log.i("test23", "duration=" + dto.videoSeconds)

                                if (uploadProgressDialog != null) {
                                    uploadProgressDialog?.dismiss()
                                }
                                // Each video send gets a fresh progress dialog, which the slice
                                // callbacks fill with percentages and dismiss on completion or
                                // failure.
                                uploadProgressDialog = UploadProgressDialog(mContext)
                                uploadProgressDialog?.showPopupWindow()

                                // The thumbnail is uploaded first; only on code 0 does the flow go
                                // on to hash and split the video, otherwise the dialog is closed
                                // and an error toast shown.
                                var result =
                                    viewModel!!.uploadfile(msg.imgPath)
                                if (result.code == 0) {
                                    dto.videoThumbImg = result.data.url
                                    // The whole video is read into memory to hash it; this hash is
                                    // sent as fileMd5 with every slice.
                                    videoMd5 = Utils.getMD5String(Utils.getBytesByFile(msg.videoPath))
                                    cutfile(msg.videoPath, body, dto, msg)
                                } else {
                                    uploadProgressDialog?.dismiss()
                                    toast("视频上传失败")
                                }
                                return@launch
                            }
                            is SoundMessageBean -> {
                                // Audio follows the same pattern as images: the duration becomes
                                // voiceSeconds and the uploaded URL becomes voiceUrl, and a
                                // nonzero code stops the send.
                                dto.type="audio"
                                dto.voiceSeconds=msg.duration.toString()
                                showProgress()
                                var result =
                                    viewModel!!.uploadfile(msg.dataPath)
                                dismissProgress()
                                if(result.code==0){
                                    dto.voiceUrl=result.data.url
                                }else{
                                    toast(result.msg)
                                    return@launch
                                }
                            }
                        }

                        body.text = dto
                        // Dates go out in whole seconds, for example 12345678 ms becomes "12345".
                        body.date = (System.currentTimeMillis() / 1000).toString()

                        // Empty groupCode gives "user", else "chatGroup"; event() relies on the
                        // "chatGroup" value to accept group messages addressed to this chat.
                        body.type = if (TextUtils.isEmpty(info?.groupCode)) "user" else "chatGroup"


                        Log.i("test23"," body.date="+body.date)

                        // The message is appended locally right after it is handed to the socket,
                        // without waiting for any echo from the server.
                        WebSocketManager.getInstance().send(gson.toJson(body))

                        addMessageInfo(msg)
                        scrollToEnd()
                    }
                }
            })
        }


        getViewBinding()?.chatInputLayout?.setChatInputHandler(object : InputView.ChatInputHandler {
            override fun onInputAreaClick() {

            }

            // Maps the input view's recording states to the overlay; too-short and failed
            // recordings share stopAbnormally, which picks its text from the status.
            override fun onRecordStatusChanged(status: Int) {
                when (status) {
                    InputView.ChatInputHandler.RECORD_START -> {
                        startRecording()
                    }
                    InputView.ChatInputHandler.RECORD_STOP -> {
                        stopRecording()
                    }
                    InputView.ChatInputHandler.RECORD_CANCEL -> {
                        cancelRecording()
                    }
                    InputView.ChatInputHandler.RECORD_TOO_SHORT -> {
                        stopAbnormally(status)
                    }
                    InputView.ChatInputHandler.RECORD_FAILED -> {
                        stopAbnormally(status)
                    }
                }
            }

        })


        getViewBinding()?.messageRecyclerview?.setLoadMoreMessageHandler(object :
            MessageRecyclerView.OnLoadMoreHandler {
            // Any load-more request, whatever its type, fetches the next history page.
            override fun loadMore(type: Int) {
                load(false)
            }

            // The list counts as at its end only when its last item is fully visible.
            override fun isListEnd(position: Int): Boolean {
                return getViewBinding()?.messageRecyclerview!!.isLastItemVisibleCompleted()
            }

            // The remaining handler callbacks are left as no-ops.
            override fun displayBackToNewMessage(
                display: Boolean,
                messageId: String?,
                count: Int
            ) {

            }

            override fun displayBackToLastMessage(display: Boolean) {

            }

            override fun loadMessageFinish() {

            }

            override fun scrollMessageFinish() {

            }

            override fun hideBackToAtMessage() {

            }
        })


    }

    /**
     * Splits the video into 1024 * 1024 byte slices on the IO dispatcher, then starts the chained
     * upload with slice index 0. Any exception during splitting ends it with an error toast and
     * the progress dialog dismissed; nothing is sent.
     */
    fun cutfile(filePath: String, body: SocketBody, bean: SocketBody.TextDTO, msg: TUIMessageBean) {
        viewModel!!.viewModelScope.launch(Dispatchers.Main) {
            // Shared slice state is reset before splitting, so a new video starts again from slice
            // 0.
            littlefilelist.clear()
            video_pos = 0
            try {
                withContext(Dispatchers.IO) {
                    val utils = FileCutUtils()
                    // FileCutUtils is asked to delete its previous slice list before the new
                    // split.
                    utils.deleteLittlelist()
                    // The count returned by the split becomes totalSliceCount for every slice of
                    // this video.
                    littlefilecount =
                        utils.getSplitFile(File(filePath), 1024 * 1024L)
                    littlefilelist = utils.getLittlefilelist()
                }
                // Logs each slice's MD5; the same hash is recomputed and sent per slice in
                // uploadFile.
                littlefilelist.forEach {
                    Log.i("test22", "d5=" + Utils.getMD5String(Utils.getBytesByFile(it.path)))
                }
                // Starts the chain at slice 0; an empty slice list throws here and ends in the
                // catch below with a toast and the dialog dismissed.
                uploadFile(littlefilelist[video_pos].path, video_pos, littlefilecount, body, bean, msg)


            } catch (e: Exception) {
                e.printStackTrace()
                toast("上传失败")
                uploadProgressDialog?.dismiss()
            }
        }

    }

    /**
     * slicePos is the zero-based slice index. The server receives it plus one. For example,
     * index 2 of 5 is sent as sliceCount 3 with totalSliceCount 5.
     */
    fun uploadFile(path: String, slicePos: Int, littlefilecount: Int, socketbody: SocketBody, bean: SocketBody.TextDTO, msg: TUIMessageBean
    ) {


        // The slice is hashed on the disk IO executor, and the request is then built and enqueued
        // from the main thread executor.
        var appExecutors = MyApplication.getInstance().mAppExecutors!!
        appExecutors.diskIO().execute {
            Log.i("test15", "path=$path")
            val sliceMd5: String = Utils.getMD5String(Utils.getBytesByFile(path))
            Log.i("test15", "sliceMd5=$sliceMd5")
            appExecutors = MyApplication.getInstance().mAppExecutors!!
            appExecutors.mainThread().execute {
                val file = File(path)
                // These RequestBody parts, and slicePart below, are the values actually passed to
                // fileSliceUpload1.
                val sliceFileRequestBody =
                    file.asRequestBody("application/octet-stream".toMediaType())
                val fileMd5RequestBody =
                    videoMd5.toRequestBody("multipart/form-data".toMediaType())
                val fileTypeRequestBody = "video".toRequestBody("multipart/form-data".toMediaType())
                val fileExtensionRequestBody =
                    "mp4".toRequestBody("multipart/form-data".toMediaType())
                val sliceCountRequestBody =
                    (slicePos + 1).toString().toRequestBody("multipart/form-data".toMediaType())
                val totalSliceCountRequestBody =
                    littlefilecount.toString().toRequestBody("multipart/form-data".toMediaType())
                val sliceMd5RequestBody = sliceMd5.toRequestBody("multipart/form-data".toMediaType())
                val sliceFileMultipartBodyPart = MultipartBody.Part.createFormData(
                    "sliceFile",
                    file.name,
                    sliceFileRequestBody
                )

                Log.i("test15", "fileMd5=" + videoMd5)
                Log.i("test15", "sliceCount=" + (slicePos + 1))
                Log.i("test15", "totalSliceCount=" + littlefilecount)
                Log.i("test15", "sliceMd5=" + sliceMd5)
                Log.i("test15", "======")


                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                builder.addFormDataPart("fileMd5", videoMd5)
                builder.addFormDataPart("fileType", "video")
                builder.addFormDataPart("fileExtension", "mp4")
                builder.addFormDataPart("sliceCount", "" + (slicePos + 1))
                builder.addFormDataPart("totalSliceCount", "" + littlefilecount)
                builder.addFormDataPart("sliceMd5", sliceMd5)
                // The slice part's file name is a yyyyMMddHHmmss timestamp followed by the slice
                // path's own extension, from its last dot onward.
                val slicePart: MultipartBody.Part = MultipartBody.Part.createFormData("sliceFile", MyTimeUtils.getTimeString("yyyyMMddHHmmss")+file.path.substring(file.path.lastIndexOf(".")), sliceFileRequestBody)
                builder.build()


                // Asynchronous Retrofit call; each response decides whether to send the message,
                // schedule the next slice or stop.
                HttpUtils.tocFileApi
                    .fileSliceUpload1(
                        slicePart,
                        fileMd5RequestBody,
                        fileTypeRequestBody,
                        fileExtensionRequestBody,
                        sliceCountRequestBody,
                        totalSliceCountRequestBody,
                        sliceMd5RequestBody
                    )
                    .enqueue(object : Callback<UploadFileEntity> {
                        override fun onResponse(
                            call: Call<UploadFileEntity>,
                            response: retrofit2.Response<UploadFileEntity>
                        ) {
                            // Retrofit delivers the result off the UI path here, so every UI
                            // update and the next step are moved onto the main thread executor.
                            val appExecutors = MyApplication.getInstance().mAppExecutors!!
                            appExecutors.mainThread().execute {
                                if (response.isSuccessful) {


                                    // Progress after this slice, for example slice index 1 of 4
                                    // gives 2 / 4 = 0.5, shown as 50.
                                    val decimal =
                                        (slicePos + 1).toDouble() / (littlefilecount).toDouble()

                                    uploadProgressDialog?.setData((decimal * 100).toInt())

                                    Log.i("test16", "isSuccessful=true")
                                    // The last slice is reached when the one-based number reaches
                                    // the total, for example index 4 of 5.
                                    if (slicePos + 1 >= littlefilecount) {

                                        uploadProgressDialog?.setData(100)
                                        Log.i("test16", "全部上传完毕")


                                        // After 200 ms the final response's filePath becomes the
                                        // video URL, and the body is stamped and sent exactly as
                                        // sendMessage does for other types.
                                        Handler().postDelayed({
                                            bean.videoUrl = response.body()!!.data.filePath

                                            socketbody.text = bean
                                            socketbody.date = (System.currentTimeMillis() / 1000).toString()
                                            socketbody.type = if (TextUtils.isEmpty(info?.groupCode)) "user" else "chatGroup"

                                            Log.i("test23"," body.date="+socketbody.date)


                                            WebSocketManager.getInstance().send(gson.toJson(socketbody))
                                            addMessageInfo(msg)
                                            scrollToEnd()
                                            uploadProgressDialog?.dismiss()
                                        },200)
                                       
                                    } else {
                                        // After 200 ms the shared video_pos is advanced and the
                                        // next slice uploads with it, so slices go strictly one
                                        // after another.
                                        Handler().postDelayed({
                                            video_pos++
                                            Log.i("test16", "video_pos=$video_pos")
                                            uploadFile(
                                                littlefilelist[video_pos].path,
                                                video_pos,
                                                littlefilecount,
                                                socketbody,
                                                bean,
                                                msg
                                            )
                                        },200)
                                    }

                                } else {
                                    // A non-2xx slice response ends the chain with a toast and the
                                    // dialog dismissed; no slice is retried and nothing is sent.
                                    toast("上传失败")
                                    uploadProgressDialog?.dismiss()
                                    Log.i("test16", "isSuccessful=false")

                                }
                            }


                        }

                        // A network failure ends the chain the same way as a rejected response.
                        override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
                            Log.i("test15", "onFailure")
                            val appExecutors = MyApplication.getInstance().mAppExecutors!!
                            appExecutors.mainThread().execute {
                                toast("上传失败")
                                uploadProgressDialog?.dismiss()
                            }
                        }
                    })
            }
        }
    }

    /**
     * refresh=true reloads from page 1 and scrolls to the end; refresh=false fetches the next
     * older page and prepends it.
     */
    fun load(refresh: Boolean) {
        if(!refresh){
            pageindex++
        }else{
            pageindex=1
        }

        // Requests pagesize rows of page pageindex for the conversation identified by info.to.
        HttpUtils.tocApi
            .mongolist(pagesize, pageindex, info!!.to)
            .enqueue(object :
                Callback<ResponseResult<MongolistEntity.DataDTO>> {
                override fun onResponse(
                    call: Call<ResponseResult<MongolistEntity.DataDTO>>,
                    response: retrofit2.Response<ResponseResult<MongolistEntity.DataDTO>>
                ) {
                    if (response.isSuccessful) {
                        val result: ResponseResult<MongolistEntity.DataDTO>? = response.body()

                        // Result handling runs in the view model scope on the main dispatcher,
                        // since it touches the adapter and shows toasts.
                        viewModel!!.viewModelScope.launch(Dispatchers.Main) {

                            if (result!!.code == 0) {
                                val list = getList(result.data)
                                // The first page goes through loadMessageInfo, and the scroll to
                                // the end is posted 300 ms after the adapter update.
                                if (refresh) {
                                    loadMessageInfo(list)
                                    handler.postDelayed({
                                        scrollToEnd()
                                    },300)

                                } else {
                                    // An empty older page tells the adapter -999 with 0 and stops;
                                    // pageindex keeps its incremented value.
                                    if(list.size==0){
                                        mAdapter?.onViewNeedRefresh(-999, 0)
                                        return@launch
                                    }
                                    refreshMessageInfo(list)

                                }
                            } else {
                                // A nonzero server code undoes the page increment, signals the
                                // adapter and shows the server message.
                                pageindex--
                                mAdapter?.onViewNeedRefresh(-999, 0)
                                Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show()
                            }


                        }


                    } else {
                        // A non-2xx response is only logged here, and pageindex keeps its changed
                        // value.
                        Log.i("test22", "err")
                    }
                }

                // A network failure undoes the page increment and shows the error text.
                override fun onFailure(call: Call<ResponseResult<MongolistEntity.DataDTO>>, t: Throwable) {
                    Log.i("test22","t="+t.message)
                    pageindex--
                    Toast.makeText(mContext, t.message, Toast.LENGTH_SHORT).show()

                }

            })


    }

    /**
     * Works in two passes: each row's message JSON is parsed into a SocketBody with its date
     * normalized, then each body is mapped by text.type to a bean; unknown types are dropped, and
     * null data or rows give an empty list.
     */
    fun getList(bean: MongolistEntity.DataDTO?):ArrayList<TUIMessageBean>{
        var list = ArrayList<TUIMessageBean>()
        bean?.let { bean->
            bean.rows?.let {
                var  bodyList=ArrayList<SocketBody>()
                for (row in it) {
                    val body =gson.fromJson(row.message,SocketBody::class.java)
                    if(!TextUtils.isEmpty(body.date)){
                        // Dates of 13 or more digits are treated as milliseconds and cut to
                        // seconds, for example "1234567890123" becomes "1234567890"; shorter
                        // values stay as they are.
                        if(body.date.length>=13){
                            body.date = (body.date.toLong() / 1000).toString()
                        }
                    }
                    bodyList.add(body)
                }

                for (i in bodyList.indices) {
                    when (bodyList[i].text.type) {
                        "text" -> {
                            val textMessageBean = TextMessageBean()
                            textMessageBean.usercode = bodyList[i].from
                            textMessageBean.nickName = bodyList[i].name
                            try {
                                // A missing or non-numeric date gives a msgTime of 0 instead of
                                // failing the whole list.
                                textMessageBean.msgTime = bodyList[i].date.toLong()
                            }catch (e:Exception){
                                textMessageBean.msgTime=0
                            }

                            Log.i("test23", "msgTime=" + textMessageBean.msgTime)
                            textMessageBean.text = bodyList[i].text.message
                            // A row is ours when its from equals info.from; our rows use our own
                            // photo and are marked as sent, other rows keep the photo stored in
                            // the row.
                            if(info!!.from.equals(bodyList[i].from)){
                                textMessageBean.photo = info!!.fromphoto
                                textMessageBean.isMessageSender = true
                            }else{
                                textMessageBean.isMessageSender = false
                                textMessageBean.photo = bodyList[i].photo
                            }

                            list.add(textMessageBean)
                        }
                        "image" -> {
                            // The image bean is built from the stored remote URL, then given the
                            // same sender fields as text.
                            val imageMessageBean =
                                ChatMessageBuilder.buildImageMessageUrl(bodyList[i].text.img)
                            imageMessageBean.usercode = bodyList[i].from
                            imageMessageBean.nickName = bodyList[i].name
                            try {
                                imageMessageBean.msgTime = bodyList[i].date.toLong()
                            }catch (e:Exception){
                                imageMessageBean.msgTime=0
                            }
                            if(info!!.from.equals(bodyList[i].from)){
                                imageMessageBean.photo = info!!.fromphoto
                                imageMessageBean.isMessageSender = true
                            }else{
                                imageMessageBean.isMessageSender = false
                                imageMessageBean.photo = bodyList[i].photo
                            }

                            list.add(imageMessageBean)
                        }
                        "video"->{
                            // Video and audio beans get no nickName or msgTime here, unlike text
                            // and image beans.
                            val videoMessageBean=VideoMessageBean()
                            videoMessageBean.usercode = bodyList[i].from
                            try {
                                // A missing or non-numeric duration becomes 0.
                                videoMessageBean.duration =bodyList[i].text.videoSeconds.toInt()
                            }catch (e:Exception){
                                videoMessageBean.duration = 0
                            }

                            videoMessageBean.imgPath = bodyList[i].text.videoThumbImg
                            videoMessageBean.videoPath = bodyList[i].text.videoUrl
                            if(info!!.from.equals(bodyList[i].from)){
                                videoMessageBean.photo = info!!.fromphoto
                                videoMessageBean.isMessageSender = true
                            }else{
                                videoMessageBean.isMessageSender = false
                                videoMessageBean.photo = bodyList[i].photo
                            }
                            list.add(videoMessageBean)
                        }
                        "audio"->{
                            val soundMessageBean=SoundMessageBean()
                            soundMessageBean.usercode = bodyList[i].from
                            try {
                                soundMessageBean.duration=bodyList[i].text.voiceSeconds.toInt()
                            }catch (e:Exception){
                                soundMessageBean.duration=0
                            }

                            // The stored voice URL is used as the audio bean's data path.
                            soundMessageBean.dataPath =  bodyList[i].text.voiceUrl
                            if(info!!.from.equals(bodyList[i].from)){
                                soundMessageBean.photo = info!!.fromphoto
                                soundMessageBean.isMessageSender = true
                            }else{
                                soundMessageBean.isMessageSender = false
                                soundMessageBean.photo = bodyList[i].photo
                            }
                            list.add(soundMessageBean)
                        }
                    }
                }
            }

        }
        return  list
    }

    /**
     * After 500 ms, prepends two fixed local text messages stamped with the current time in
     * seconds, through the same path as an older history page.
     */
    fun refreshMessages() {
        Handler().postDelayed({
            val list = ArrayList<TUIMessageBean>()
            val firstHeadMessage = TextMessageBean().apply {
                nickName = "测试"
                msgTime = System.currentTimeMillis() / 1000
                text = "头部数据一"
            }
            val secondHeadMessage = TextMessageBean().apply {
                nickName = "测试"
                msgTime = System.currentTimeMillis() / 1000
                text = "头部数据二"
            }
            list.add(firstHeadMessage)
            list.add(secondHeadMessage)

            refreshMessageInfo(list)
        }, 500)
    }

    /**
     * The first page is inserted at the front and reported to the adapter as a load with value 1.
     */
    protected fun loadMessageInfo(messageInfo: List<TUIMessageBean>) {
        loadedMessageInfoList.addAll(0, messageInfo)
        updateAdapter(MessageAdapter.DATA_CHANGE_TYPE_LOAD, 1)
    }

    /**
     * Older messages are inserted at the front and their count is passed, so the adapter knows how
     * many items were added above.
     */
    protected fun refreshMessageInfo(messageInfo: List<TUIMessageBean>) {
        loadedMessageInfoList.addAll(0, messageInfo)
        updateAdapter(MessageAdapter.DATA_CHANGE_TYPE_ADD_FRONT, messageInfo.size)
    }

    /**
     * New messages go at the end and are reported as one new message; null is ignored.
     */
    protected fun addMessageInfo(messageInfo: TUIMessageBean?) {
        if (messageInfo == null) {
            return
        }
        loadedMessageInfoList.add(messageInfo)
        updateAdapter(MessageAdapter.DATA_CHANGE_TYPE_NEW_MESSAGE, 1)
    }

    /**
     * Both overloads push the entire backing list and then ask for a refresh of the given type,
     * one keyed by a message and one by a number.
     */
    protected fun updateAdapter(type: Int, locateMessage: TUIMessageBean?) {
        if (mAdapter != null) {
            mAdapter!!.onDataSourceChanged(loadedMessageInfoList)
            mAdapter!!.onViewNeedRefresh(type, locateMessage)
        }
    }

    protected fun updateAdapter(type: Int, value: Int) {
        if (mAdapter != null) {
            mAdapter!!.onDataSourceChanged(loadedMessageInfoList)
            mAdapter!!.onViewNeedRefresh(type, value)
        }
    }

    fun scrollToEnd() {
        getViewBinding()?.messageRecyclerview?.scrollToEnd()
    }

    /**
     * Posted to the handler: stops any audio playback, shows the overlay and starts the volume
     * animation; the cast needs recording_volume to be an AnimationDrawable.
     */
    fun startRecording() {
        handler.post {
            AudioPlayer.getInstance().stopPlay()
            mRecordingGroup!!.visibility = View.VISIBLE
            mRecordingIcon!!.setImageResource(R.drawable.recording_volume)
            mVolumeAnim = mRecordingIcon!!.drawable as AnimationDrawable
            mVolumeAnim!!.start()
            mRecordingTips!!.setTextColor(Color.WHITE)
            mRecordingTips!!.setText("手指上滑，取消发送")
        }
    }

    /**
     * The overlay is hidden 500 ms later, and the animation is stopped only if one was started.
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
     * Shows the error icon and a status-specific text at once, then hides the overlay 1000 ms
     * later; both posts use the same handler, so the text always appears before the hide.
     */
    private fun stopAbnormally(status: Int) {
        handler.post {
            mVolumeAnim!!.stop()
            mRecordingIcon!!.setImageResource(R.drawable.ic_volume_dialog_length_short)
            mRecordingTips!!.setTextColor(Color.WHITE)
            if (status == InputView.ChatInputHandler.RECORD_TOO_SHORT) {
                mRecordingTips?.setText("说话时间太短")
            } else {
                mRecordingTips?.setText("录音失败")
            }
        }
        handler.postDelayed({
            mRecordingGroup!!.visibility =
                View.GONE
        }, 1000)
    }

    /**
     * Only swaps the icon and text to the release-to-cancel state; the overlay stays visible until
     * a later stop status hides it.
     */
    private fun cancelRecording() {
        handler.post {
            mRecordingIcon!!.setImageResource(R.drawable.ic_volume_dialog_cancel)
            mRecordingTips?.setText("松开手指，取消发送")
        }
    }

    override fun widgetClick(v: View) {

    }

    /**
     * Playback is stopped whenever the screen is left.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance().stopPlay()
    }


    /**
     * Only socket messages from the chat peer to us, or to this chat's group, are shown. Malformed
     * JSON is ignored silently.
     */
    @Subscribe
    fun event(event: Any) {
        if (event is SocketEvent) {
            val message = event.message
            Log.i("test23", "str=" + message)

            if (TextUtils.isEmpty(message)) {
                return
            }


            try {
                val body = gson.fromJson(message, SocketBody::class.java)
                // With info.from = A and info.to = B, a body from B to A is accepted, and so is
                // any "chatGroup" body addressed to B; our own echoed A to B messages do not match
                // in a private chat.
                if ((info!!.to.equals(body.from) && info!!.from.equals(body.to)) || ("chatGroup" == body.type && info!!.to.equals(body.to))) {

                    Log.i("test23", "to=" + info!!.to)
                    Log.i("test23", "beanto=" + body.to)

                    Log.i("test23", "from=" + info!!.from)
                    Log.i("test23", "beanfrom=" + body.from)

                    // The raw string is passed on, so setEventData parses it again through
                    // getList.
                    setEventData(message)
                }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Wraps the single live message as a one-row page so getList's mapping and date normalization
     * are reused, then appends each bean and scrolls after 300 ms; the lock covers only launching
     * the coroutine.
     */
    @Synchronized
    fun setEventData(message: String?) {
        viewModel!!.viewModelScope.launch(Dispatchers.Main) {
            val data=MongolistEntity.DataDTO()
            val rows=ArrayList<MongolistEntity.DataDTO.RowsDTO>()
            val dto=MongolistEntity.DataDTO.RowsDTO()
            dto.message=message
            rows.add(dto)
            data.rows=rows

            Log.i("test23",gson.toJson(data))

            for (messageBean in getList(data)) {
                addMessageInfo(messageBean)
            }

            handler.postDelayed({
                scrollToEnd()
            },300)

        }

    }


    /**
     * Queued handler work such as delayed scrolls and overlay hides is dropped, the EventBus
     * subscription is removed, and any recording or playback is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()

    }


}
