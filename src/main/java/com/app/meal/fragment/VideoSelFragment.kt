/*
 * Lets the user pick one short video, uploads a first-frame thumbnail, then splits the file into
 * slices and uploads them one after another as multipart requests. A tap on the add view checks
 * permissions, opens the picker, and its result callback shows a progress dialog. On the IO
 * dispatcher that callback grabs a frame, saves and uploads it, and hashes the whole file; cutfile
 * then splits the file and sends slice 0. Each successful slice response schedules the next slice
 * until the last response supplies the server path. The shared fields video_pos, littlefilelist,
 * littlefilecount and videoMd5 carry this chain across callbacks, so slices go out strictly in
 * list order.
 */
package com.app.meal.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.dialog.UploadProgressDialog
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.app.meal.MyApplication
import com.app.meal.R
import com.app.meal.activity.VideoPlayerAct
import com.app.meal.databinding.FragmentVideoSelBinding
import com.app.meal.engine.GlideEngine
import com.app.meal.entity.UploadFileEntity
import com.app.meal.http.HttpUtils
import com.app.meal.popup.PermissionPopup1
import com.app.meal.utils.FileCutUtils
import com.app.meal.utils.MyTimeUtils
import com.app.meal.viewmodel.VideoSelViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.yanzhenjie.permission.AndPermission
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoSelFragment : BaseVMFragment<VideoSelViewModel, FragmentVideoSelBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): VideoSelFragment {
            return VideoSelFragment()
        }
    }
    /**
     * Only one dialog is kept: onResult dismisses any earlier one before creating a new one, and
     * every failure path and the final success dismiss it.
     */
    var uploadProgressDialog: UploadProgressDialog?=null
    /**
     * Zero-based index into littlefilelist of the slice in flight. cutfile resets it to 0, and it
     * is incremented only after a successful, non-final slice response; the server receives it
     * plus one.
     */
    var video_pos = 0//分片序号
    private var video_path = "";//视频地址
    /**
     * Stays empty until the final slice response carries a non-empty data.filePath. While it is
     * empty, the play view does nothing; the delete view clears it.
     */
    var filePath = "";//视频上传后返回的服务器视频地址
    /**
     * Whole seconds, truncated by integer division: a duration of 9870 ms is stored as "9".
     */
    var contVideoTime = "";//视频时长
    /**
     * Set from ret.data.url only when the thumbnail upload returns code 0; otherwise it keeps its
     * previous value.
     */
    var contVideoImg = "";//视频截图地址
    /**
     * Hash of the whole video, computed before cutfile runs; every slice request sends this same
     * value.
     */
    var videoMd5 = "";//视频文件的md5
    /**
     * Replaced wholesale by the list from FileCutUtils in cutfile; its order is the upload order.
     */
    private var littlefilelist = ArrayList<File>()//小文件队列
    /**
     * Overwritten by the return value of getSplitFile, so the initial 3 matters only before the
     * first split. It is sent as totalSliceCount and is the progress denominator.
     */
    public var littlefilecount = 3//小文件的总数
    override fun initParms(parms: Bundle?) {

    }

    /**
     * Registers the fragment itself as click listener for the add, delete and play views; their
     * ids are the cases handled in widgetClick.
     */
    override fun initData() {
        viewBinding!!.imgAdd.setOnClickListener(this)
        viewBinding!!.imgDel.setOnClickListener(this)
        viewBinding!!.imgPlay.setOnClickListener(this)

    }

    fun getcontVideoImg(): String {
        return contVideoImg
    }
fun getcontVideoTime(): String {
        return contVideoTime
    }
    /**
     * Returns the server path from the final slice response, not the local video_path; the three
     * getters let the host read the upload results.
     */
    fun getcontVideoPath(): String {
        return filePath
    }


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.img_add -> {
                // On Android 11 (R) and later this is true unless all-files access is granted and
                // camera, read and write storage are all held. Below R only the three runtime
                // permissions are checked.
                var needPermission = false//是否需要申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        if (!Utils.hasPermissions(
                                mContext!!,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) {
                            needPermission = true
                        } else {
                            needPermission = false
                        }
                    } else {
                        needPermission = true
                    }
                } else {
                    if (!Utils.hasPermissions(
                            mContext!!,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        needPermission = true
                    } else {
                        needPermission = false
                    }
                }
                // When permissions are missing, an explanation popup is pinned to the top while
                // PermissionX asks for them. The popup is dismissed when the result arrives. This
                // branch never opens the picker, so the user has to tap again after granting.
                if (needPermission) {
                    val permissionPopup = PermissionPopup1(mContext)
                    permissionPopup.setPopupGravity(Gravity.TOP)
                    permissionPopup.showPopupWindow()
                    permissionPopup.setTitle("请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限");
                    permissionPopup.setCount("我们需要获取您设备的相机、存储功能用于视频上传场景中");
                    permissionPopup.setOnSure(object : PermissionPopup1.OnSure {
                        override fun sure() {
                            permissionPopup.dismiss()
                        }

                    })
                    PermissionX.init(this).permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                        .request { allGranted, grantedList, deniedList ->
                            permissionPopup.dismiss()
                            if (allGranted) {
                                Log.i("test22", "onDenied");
                                // All runtime permissions are granted but, on R and later,
                                // all-files access may still be off; then the system settings
                                // screen for this package is opened with request code 100.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    if (!Environment.isExternalStorageManager()) {
                                        var intent =
                                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                        intent.data =
                                            Uri.parse("package:" + AppUtils.getPackageName(mContext));
                                        startActivityForResult(intent, 100);
                                    }
                                }
                            }
                        }
                } else {
                    // Opens the picker only after AndPermission reports the same three permissions
                    // granted. The picker allows one video, and both recording and filtering are
                    // capped at 10 seconds.
                    AndPermission.with(requireActivity())
                        .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .onGranted { permissions: MutableList<String?> ->
                            PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofVideo())
                                .setMaxSelectNum(1).setRecordVideoMaxSecond(10)
                                .setFilterVideoMaxSecond(10)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    // With a maximum of one selection, the list normally holds a
                                    // single item. The loop body writes the shared fields, so each
                                    // item would restart the whole flow.
                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                        for (video in result){
                                            // From Android 10 (Q) on, video.path is parsed as a
                                            // Uri and resolved to a file path through
                                            // Utils.getRealPathFromUri; on older versions it is
                                            // used as a path directly.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                video_path =
                                                    Utils.getRealPathFromUri(mContext, Uri.parse(video.path));
                                            } else {
                                                video_path = video.path
                                            }
                                            contVideoTime = (video.duration / 1000).toInt().toString()

                                            // Dismissing first keeps a dialog from an earlier pick
                                            // from lingering behind the new one.
                                            uploadProgressDialog?.dismiss()
                                            uploadProgressDialog = UploadProgressDialog(mContext)
                                            uploadProgressDialog?.showPopupWindow()
                                            viewModel!!.viewModelScope.launch( ) {
                                                // Frame extraction, the file write, the thumbnail
                                                // upload call and reading the whole video for
                                                // hashing all block, so they run on the IO
                                                // dispatcher.
                                                withContext(Dispatchers.IO){
                                                    val firstFrame =
                                                        getFirstFrameFromVideo(video_path)
                                                    // When no frame is returned, the thumbnail step is
                                                    // skipped and contVideoImg is left unchanged;
                                                    // hashing and the slice upload still go ahead.
                                                    if (firstFrame!=null){
                                                        val videoFile =
                                                            saveFile(firstFrame, "videoThumbnailPath.png")
                                                  // filetoAliyunOSS3 is called inside the IO context
                                                  // and its result is checked only by code, where 0 is
                                                  // treated as success.
                                                  var ret = viewModel!!.filetoAliyunOSS3(videoFile)

                                            if (ret.code == 0) {
                                                contVideoImg = ret.data.url
                                            } else {
                                                dismissProgress()

                                                toast("上传失败")

                                            }

                                                    }

                                                    // Utils.getBytesByFile loads the entire video into
                                                    // memory, and the hash covers all of its bytes.
                                                    videoMd5 = Utils.getMD5String(Utils.getBytesByFile(video_path))
                                                }
                                                // This runs after withContext returns, so videoMd5 of the
                                                // whole file is already set before any slice request
                                                // reads it. A failed thumbnail upload does not stop
                                                // the slice upload.
                                                cutfile(video_path)

                                            }


                                        }
                                        // These views appear as soon as the work is launched,
                                        // before any upload finishes; the pic view gets its image
                                        // only after the last slice.
                                        viewBinding!!.imgPlay.visibility = View.VISIBLE
                                        viewBinding!!.pic.visibility = View.VISIBLE
                                        viewBinding!!.imgDel.visibility = View.VISIBLE

                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }.start()
                }
            }
            // Hides the preview and clears both paths, so a later play tap returns early.
            R.id.img_del -> {
                viewBinding!!.imgDel.visibility = View.GONE
                viewBinding!!.pic.visibility = View.GONE
                viewBinding!!.imgPlay.visibility = View.GONE
                video_path = ""
                filePath = ""
            }
            R.id.img_play -> {
                // Play is a no-op until the final slice response has set filePath; after that the
                // server path is passed to VideoPlayerAct under the key "url".
                if (TextUtils.isEmpty(filePath)) return
                var bundle = Bundle()
                bundle.putString("url", filePath)
                startActivity(VideoPlayerAct::class.java, bundle)

            }
        }
    }

    /**保存文件*/
    public fun saveFile(bm: Bitmap, fileName: String): File {
        // Writes into an "Ask" folder at the external storage root. mkdir creates only that one
        // level. The fixed name used by onResult means each new thumbnail overwrites the previous
        // one.
        val dirPath =
            Environment.getExternalStorageDirectory().toString() + "/Ask"
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val myCaptureFile =
            File(dirPath, fileName)
        val bos =
            BufferedOutputStream(FileOutputStream(myCaptureFile))
        // The bitmap is encoded as JPEG at quality 80; the extension in fileName does not change
        // the format.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        bos.flush()
        bos.close()
        return myCaptureFile
    }


    /**分片视频文件*/
    fun cutfile(filePath: String) {
        // Runs on Main, so clearing the list and resetting video_pos happen on the same thread as
        // the later slice callbacks. Only the split itself is moved to IO. The chunk size passed
        // to getSplitFile is 1024*1024 = 1,048,576 bytes.
        viewModel!!.viewModelScope.launch (Dispatchers.Main){
            littlefilelist.clear()
            video_pos = 0;
               try {
                   withContext(Dispatchers.IO){
                 var  fileCutUtils=FileCutUtils();
                       fileCutUtils.deleteLittlelist()
                       littlefilecount= fileCutUtils.getSplitFile(File(filePath),1024*1024L)
                littlefilelist = fileCutUtils.getLittlefilelist()
                   }
                    // Hashes each slice only to log it; uploadFile computes the slice hash again
                    // before sending.
                    for(videobean in littlefilelist){
                           var  sliceMd5 = Utils.getMD5String(Utils.getBytesByFile(videobean.path));
                     Log.i("test22","d5="+sliceMd5)


                    }
                    // An empty list makes get(0) throw IndexOutOfBoundsException, which the catch
                    // below turns into the failure toast and a dismissed dialog.
                    var path = littlefilelist.get(video_pos).path;
                    uploadFile(path, video_pos,littlefilecount);
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast("上传失败")
                    uploadProgressDialog?.dismiss()
                }
        }

    }

    /**上传文件*/
    fun uploadFile(path: String, slicePos: Int,littlefilecount: Int) {
        // Hashes the slice on the disk executor, then builds the request on the main thread and
        // enqueues it asynchronously. The callback hops back to the main thread to update progress
        // and schedule the next slice.
        MyApplication.getInstance().mAppExecutors!!.diskIO().execute {
            Log.i("test15","path="+path);
            var sliceMd5 = Utils.getMD5String(Utils.getBytesByFile(path));
            Log.i("test15","sliceMd5="+sliceMd5);

            MyApplication.getInstance().mAppExecutors!!.mainThread().execute {
                // Create a file object from the file path
                val file = File(path)
                // Create a media type for the file
                val mediaType = "application/octet-stream".toMediaType()
                // Create a request body for the file
                val requestFile = RequestBody.create(mediaType, file)
                // 将文件的 MD5 值、分片序号等信息分别创建为请求体
                var fileMd5 = RequestBody.create("multipart/form-data".toMediaType(), videoMd5);
                var fileType = RequestBody.create("multipart/form-data".toMediaType(), "video");
                var fileExtension = RequestBody.create("multipart/form-data".toMediaType(),
                    "mp4");
                // The server numbering is one-based: slicePos 0 is sent as "1".
                var sliceNumber = slicePos + 1;
                var sliceCount =
                    RequestBody.create("multipart/form-data".toMediaType(), "" + sliceNumber);
                var totalSliceCount = RequestBody.create("multipart/form-data".toMediaType(),
                    "" + littlefilecount);
                var sliceMd5Body =
                    RequestBody.create("multipart/form-data".toMediaType(), sliceMd5);
                val part = MultipartBody.Part.createFormData("sliceFile", file.name, requestFile);
                Log.i("test15","fileMd5="+videoMd5);
                Log.i("test15","sliceCount="+sliceNumber);
                Log.i("test15","totalSliceCount="+littlefilecount);
                Log.i("test15","sliceMd5="+sliceMd5);

                Log.i("test15","======");


                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fileMd5",  videoMd5)
                    .addFormDataPart("fileType", "video")
                    .addFormDataPart("fileExtension", "mp4")
                    .addFormDataPart("sliceCount", "" + sliceNumber)
                    .addFormDataPart("totalSliceCount", "" + littlefilecount)
                    .addFormDataPart("sliceMd5", sliceMd5).build()
                // The slice is uploaded under the current time formatted as yyyyMMddHHmmss plus
                // the extension after the last dot of the slice path, such as a timestamp followed
                // by ".mp4". This relies on the slice path containing a dot.
                val fileName: String = MyTimeUtils.getTimeString("yyyyMMddHHmmss")
                val pathSuffix = file.path
                val extensionName = pathSuffix.substring(pathSuffix.lastIndexOf("."))
                val slicePart =
                    MultipartBody.Part.createFormData("sliceFile", fileName + extensionName, requestFile)
                // Create an instance of the TocFileApi interface
                val api = HttpUtils.tocFileApi
                // Call the fileSliceUpload1 method to upload the slice
                val call = api.fileSliceUpload1(slicePart,fileMd5,fileType, fileExtension, sliceCount, totalSliceCount, sliceMd5Body)
                call.enqueue(object : Callback<UploadFileEntity> {

                    override fun onResponse(call: Call<UploadFileEntity>, response: Response<UploadFileEntity>) {
                        MyApplication.getInstance().mAppExecutors!!.mainThread().execute {
                            // isSuccessful looks only at the HTTP status (2xx); for non-final
                            // slices the response body is not inspected.
                            if (response.isSuccessful) {
                                // Handle the successful response
                                var per = (sliceNumber.toDouble() / littlefilecount.toDouble())
                                uploadProgressDialog?.setData((per * 100).toInt())
                                Log.i("test16","isSuccessful=true");
                                // A slice number at or above the total means this was the last
                                // slice.
                                if (sliceNumber >= littlefilecount) {
                                    // 如果当前文件分片数等于分片总数，说明文件上传完毕
                                    uploadProgressDialog?.setData(100)
                                    // Handler() takes the current thread's looper, which is the
                                    // main thread here because this runs inside the main-thread
                                    // executor.
                                    Handler().postDelayed(object : Runnable {
                                        override fun run() {

                                            // The server path is taken only when the body, its
                                            // data and data.filePath are all present and
                                            // non-empty; otherwise the failure toast is shown.
                                            if (response.body() != null && response.body()!!.data != null && !TextUtils.isEmpty(
                                                    response.body()!!.data.filePath
                                                )
                                            ) {
                                                filePath = response.body()!!.data.filePath


                                                if (!TextUtils.isEmpty(filePath)) {
                                                    // Only after the whole video is stored is the
                                                    // earlier uploaded thumbnail URL loaded into the pic
                                                    // view.
                                                    GlideUtils.load(
                                                        mContext,
                                                        contVideoImg,
                                                        viewBinding!!.pic
                                                    )

                                                    uploadProgressDialog?.dismiss()
                                                }
                                            } else {
                                                toast("上传失败")
                                                uploadProgressDialog?.dismiss()
                                            }


                                        }
                                    }, 200)

                                    Log.i("test16","全部上传完毕");
                                } else {
                                    // The next slice goes out 20 ms later. It reads the field
                                    // video_pos, incremented here, rather than the slicePos
                                    // parameter, so the chain depends on that field staying in
                                    // step.
                                    Handler().postDelayed(object : Runnable {
                                        override fun run() {
                                            video_pos = video_pos + 1;
                                            Log.i("test16","video_pos="+video_pos);
                                            // 如果当前文件分片数不等于分片总数，继续上传下一片文件
                                            var path = littlefilelist.get(video_pos).path;
                                            uploadFile(path, video_pos,littlefilecount);
                                        }
                                    }, 20)

                                }
                            } else {
                                // Handle the error response
                                toast("上传失败")
                                uploadProgressDialog?.dismiss()
                                Log.i("test16","isSuccessful=false");

                            }


                        }

                    }

                    // Network or I/O failures end the chain with no retry, and video_pos stays at
                    // the failed slice.
                    override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
                        // Handle the failure
                        Log.i("test15","onFailure");
                        MyApplication.getInstance().mAppExecutors!!.mainThread().execute {
                            toast("上传失败")
                            uploadProgressDialog?.dismiss()

                        }

                    }
                })

            }
        }
    }

    //获取视频第一帧图片
    private fun getFirstFrameFromVideo(videoPath: String): Bitmap? {
        // Returns the frame picked by getFrameAtTime() with no time argument, or null. The finally
        // block releases the retriever even when setDataSource throws, and that exception
        // propagates to the coroutine started in onResult.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            return retriever.getFrameAtTime()
        } finally {
            retriever.release()
        }
    }



}
