/*
 * Lets the user pick images, uploads each one, and shows the returned URLs in a three-column grid
 * that can be previewed or trimmed, up to six pictures in all. Tapping the add button first checks
 * camera and storage permissions, plus all-files access on Android 11 and later. If any is
 * missing, it shows an explanation popup and asks for them instead of opening the picker. Each
 * picked file is sent as a multipart upload, and every callback counts finished requests against
 * the batch size so the progress dialog closes after the last one. Successful uploads also append
 * the returned URL to the adapter. getPicData reads the adapter's list back as one string, so
 * setAdapter (run from initData) must come first.
 */
package com.app.meal.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.app.meal.R
import com.app.meal.activity.PreViewAct
import com.app.meal.databinding.FragmentPicSelBinding
import com.app.meal.engine.GlideEngine
import com.app.meal.entity.PicBean
import com.app.meal.entity.UploadFileEntity
import com.app.meal.http.HttpUtils
import com.app.meal.popup.PermissionPopup1
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PicSelFragment : BaseVMFragment<NoViewModel, FragmentPicSelBinding>() {
    companion object{
        @JvmStatic
        fun newInstance() = PicSelFragment()
    }
    /**
     * Null until setAdapter runs; every use below dereferences it with !!.
     */
    @JvmField
    var adapter: CommonAdapter<PicBean>? = null
    /**
     * Count of upload callbacks received in the current batch, compared with uploadsize in every
     * callback to decide when to close the progress dialog.
     */
    var finishedUploads=0
    var uploadsize=0
    @JvmField
    var previewPaths=ArrayList<String>()
    /**
     * Cap on the total number of pictures, used both to block the add button and to limit how many
     * the picker may return.
     */
    private var pic_size=6
    override fun initParms(parms: Bundle?) {
    }
    /**
     * The list handed to the adapter in initData; later code reads and changes adapter!!.datas
     * instead.
     */
    private var picList=ArrayList<PicBean>()
    override fun initData() {
        viewBinding!!.imgAdd.setOnClickListener(this)
        setAdapter(picList)
    }
    /**
     * Joins the paths with commas and drops the trailing one. For example, paths a and b build
     * "a,b," and return "a,b", while an empty list returns "".
     */
    fun getPicData():String{
        val builder=StringBuilder()
        for(pic in adapter!!.datas){
            builder.append(pic.path).append(",")
        }
        return if(builder.length==0)
            ""
        else
            builder.deleteCharAt(builder.length - 1).toString()
    }
    /**
     * Each call builds a new adapter over the given list and attaches it to the grid with three
     * columns.
     */
    fun setAdapter(list:ArrayList<PicBean>){
        adapter=object :CommonAdapter<PicBean>(mContext,R.layout.item_pic,list){
            override fun convert(holder: ViewHolder?, t: PicBean?) {
                // Assumes the holder and item passed in are non-null.
                GlideUtils.load(mContext,t!!.path,holder!!.getView<ImageView>(R.id.pic))
                holder.getView<ImageView>(R.id.img_del).setOnClickListener {
                    // The picture is looked up at click time because holders are reused, and a
                    // second quick tap on a removed one does nothing. When the last picture goes,
                    // the hint shows again.
                    adapter!!.remove(t)
                    if(adapter!!.datas.size==0){
                        viewBinding!!.tvTitle.visibility= View.VISIBLE
                    }
                }
                holder.getView<ImageView>(R.id.pic).setOnClickListener {
                    // Clearing first keeps the list in the adapter's current order, so the holder
                    // position sent below indexes the tapped image.
                    previewPaths.clear()
                    for(item in adapter!!.datas){
                        previewPaths.add(item.path)
                    }
                    var intent=Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", previewPaths)
                    intent.putExtra("position", holder.adapterPosition)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                }
            }
        }
        viewBinding!!.recyclerview.layoutManager= GridLayoutManager(mContext,3)
        viewBinding!!.recyclerview.adapter=adapter
    }
    @SuppressLint("CheckResult")
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.img_add->{

                // On Android 11 and later, lacking all-files access counts as denied whatever the
                // runtime permissions are. Otherwise, denied is true if any of the three
                // permissions is not held.
                var denied=false
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                    if (Environment.isExternalStorageManager()) {
                        denied=!Utils.hasPermissions(mContext!!,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                    }else{
                        denied=true
                    }
                }else{
                    denied=!Utils.hasPermissions(mContext!!,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                if(denied)
                {
                    val popup=PermissionPopup1(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.setTitle("请允许${resources.getString(R.string.app_name)}使用相机、存储权限")
                    popup.setCount("我们需要获取您设备的相机、存储功能用于图片上传场景中")
                    popup.setOnSure(object :PermissionPopup1.OnSure{
                        override fun sure() {
                            popup.dismiss()
                        }
                    })

                    // The popup stays up until the request returns. If everything is granted but
                    // all-files access is still missing, the system settings page for this package
                    // opens with request code 100. The picker is not opened on this path, so the
                    // user must tap again.
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request { allGranted, grantedList, deniedList ->
                            popup.dismiss()
                            if (allGranted) {
                                Log.i("test22","onDenied")
                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
                                    if (!Environment.isExternalStorageManager()) {
                                        var intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                        intent.data = Uri.parse("package:" + AppUtils.getPackageName(mContext)); // 根据包名跳转到系统自带的应用程序管理界面
                                        startActivityForResult(intent, 100)
                                    }
                                }
                            }
                        }


                    return
                }
                // With six pictures already shown, the tap does nothing.
                if(adapter!!.datas.size>=pic_size)
                    return
                // The picker opens only from the onGranted callback.
                AndPermission.with(requireActivity())
                    .permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(Action <MutableList<String>>{

                        PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(pic_size-adapter!!.datas.size)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(object :
                                OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // each selection is a new upload batch
                                    finishedUploads=0
                                    // Assumes a non-null result. Progress is shown only when at
                                    // least one item came back.
                                    uploadsize= result?.size!!
                                    if(uploadsize>0)
                                        showProgress()
                                    for(media in result!!)
                                    {
                                        var realPath:String
                                        // On API 29 and later, the media path is parsed as a Uri
                                        // and resolved to a real file path. Below that, it is used
                                        // directly as a file path.
                                        if (Build.VERSION.SDK_INT>=29
                                        ) {
                                            realPath = Utils.getRealPathFromUri(
                                                mContext,
                                                Uri.parse(media.path)
                                            )

                                        } else {
                                            realPath = media.path
                                        }
                                        // Each call starts its own async upload, so pictures join
                                        // the grid in the order their uploads finish, not the
                                        // order they were picked.
                                        addpic(realPath)
                                    }

                                    // The hint is hidden as soon as uploads start, before any of
                                    // them finishes.
                                    viewBinding!!.tvTitle.visibility= View.GONE
                                }

                                override fun onCancel() {

                                }
                            })


                    })
                    .start()
            }
        }
    }
    /**
     * Sends the file as form part "file" with a generic binary type. The response URL, not the
     * local path, is what ends up in the grid.
     */
    fun addpic(path:String){

        val file = File(path)
        // 创建RequestBody，mediaType是媒体类型
        val requestBody =  file.asRequestBody("application/octet-stream".toMediaType())
        // 创建MultipartBody.Part，相当于key -> value
        val multipartBody =  MultipartBody.Part.createFormData("file", file.name, requestBody)
        HttpUtils.tocApi.filetoAliyunOSS1(multipartBody).enqueue(object : Callback<UploadFileEntity> {
            override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
                // Locking on the class object serializes the counter update across callbacks. For
                // example, with uploadsize 3, the third callback to arrive raises the count to 3
                // and closes the dialog.
                synchronized(PicSelFragment::class) {
                    finishedUploads++
                    if (finishedUploads >= uploadsize) {
                        dismissProgress()
                    }
                }
            }

            override fun onResponse(
                call: Call<UploadFileEntity>,
                response: Response<UploadFileEntity>
            ) {
                // Only a successful response with a body and data adds a picture. Every other
                // outcome just counts toward the batch.
                if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                    synchronized(PicSelFragment::class) {
                        val bean = PicBean()
                        bean.path = response.body()!!.data.url
                        adapter!!.datas.add(bean)
                        finishedUploads++
                        if (finishedUploads >= uploadsize) {
                            dismissProgress()
                        }
                        // The whole grid is refreshed after each single append.
                        adapter?.notifyDataSetChanged()
                    }
                }else{
                    synchronized(PicSelFragment::class) {
                        finishedUploads++
                        if (finishedUploads >= uploadsize) {
                            dismissProgress()
                        }
                    }
                }
            }
        })
    }
}
