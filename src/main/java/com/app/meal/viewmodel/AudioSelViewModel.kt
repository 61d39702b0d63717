/*
 * Uploads one local file as a multipart form part and publishes the outcome to
 * uploadFileEntityLiveData. Observers receive either the server's UploadFileEntity or a locally
 * built one that carries code 1 and the error message.
 */
package com.app.meal.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import com.app.meal.MyApplication
import com.app.meal.entity.UploadFileEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AudioSelViewModel(application: Application) : BaseViewModel(application) {
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    val uploadFileEntityLiveData: MutableLiveData<UploadFileEntity> by lazy { MutableLiveData<UploadFileEntity>() }


    fun uploadfile(path: String) {
        val file = File(path)
        //第一个参数”file"是上传服务器接口的参数名
        //服务器接口同样需要这个参数
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                RequestBody.create("application/octet-stream".toMediaType(), file)
            )
        execute(HttpUtils.tocApi.filetoAliyunOSS(body), object : Observer<UploadFileEntity> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: UploadFileEntity) {
                // LiveData.value may only be set on the main thread, so execute must deliver these
                // callbacks there.
                uploadFileEntityLiveData.value = t
            }

            override fun onError(e: Throwable) {
                // Code 1 marks a local failure, and msg may be null when the exception has no
                // message.
                val entity = UploadFileEntity()
                entity.code = 1
                entity.msg = e.message
                uploadFileEntityLiveData.value = entity
            }

            override fun onComplete() {
            }
        })
    }
}
