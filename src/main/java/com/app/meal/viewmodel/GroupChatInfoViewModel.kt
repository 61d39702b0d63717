/*
 * Fetches and edits group-chat data and the user's profile, and uploads files. Each suspend call
 * switches to the IO dispatcher and calls one HttpUtils.tocApi endpoint. If that call throws, the
 * function returns a ResponseResult with code -1 and a message instead, so callers check the code
 * rather than catch. File upload uses the RxJava file API through the base class's execute and
 * reports through uploadFileEntityLiveData, where both success and failure land.
 */
package com.app.meal.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.GoupviewEntity
import com.app.meal.entity.GroupeditBody
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.entity.UploadFileEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GroupChatInfoViewModel(application: Application):BaseViewModel(application) {
    /**
     * Resolved on first access from the application singleton, so MyApplication.instance must
     * already be set when this is first read.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Receives every upload outcome, either the server reply or the locally built failure with
     * code 1, so observers must inspect code rather than assume success.
     */
    val uploadFileEntityLiveData: MutableLiveData<UploadFileEntity> by lazy { MutableLiveData<UploadFileEntity>() }

    // Network failures are turned into an error result with code -1 instead of being thrown
    suspend fun groupview(groupCode: String) = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                HttpUtils.tocApi.groupview(groupCode)
            } catch (ex: Throwable) {
                // Order matters here: ConnectException extends SocketException, so it must come
                // before the SocketException branch to get 网络异常. SocketTimeoutException is not a
                // SocketException and reaches its own branch. Any other error keeps its message,
                // or its toString when the message is null. The type argument on the first branch
                // sets the result type that the other branches and the function return follow.
                when (ex) {
                    is UnknownHostException -> ResponseResult<GoupviewEntity.DataDTO>(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, ex.message ?: ex.toString())
                }
            }
        }
    }
    fun uploadfile(
        path:String
    ){
        Log.i("test20","path="+path)
        // The whole file is sent as one binary part named file, carrying the file's own name, e.g.
        // the path /sdcard/a.jpg is sent with filename a.jpg.
        val file = File(path)
        val requestFile: RequestBody =
            RequestBody.create("application/octet-stream".toMediaType(), file)
        val body= MultipartBody.Part.createFormData("file", file.name, requestFile)
        // execute is inherited from BaseViewModel; the observer below acts only in onNext and
        // onError.
        execute(HttpUtils.tocFileApi.filetoAliyunOSS(body),object :Observer<UploadFileEntity>{
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: UploadFileEntity) {
                // Assigning value directly requires this callback to run on the main thread.
                uploadFileEntityLiveData.value=t
            }

            override fun onError(e: Throwable) {
                // A failed upload becomes a new entity with code 1 and a generic "network error,
                // please try again later" message, so observers read one stream for both outcomes.
                val uploadFileEntity=UploadFileEntity()
                uploadFileEntity.code=1
                uploadFileEntity.msg="网络错误,请稍后再试"
                uploadFileEntityLiveData.value=uploadFileEntity
            }

            override fun onComplete() {
            }

        })
    }
    suspend fun groupedit(body: GroupeditBody) = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                // The edit body is sent as given; the success payload is typed Any, so only code
                // and message are meaningful to callers.
                HttpUtils.tocApi.groupedit(body)
            } catch (ex: Throwable) {
                when (ex) {
                    is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, ex.message ?: ex.toString())
                }
            }
        }
    }
    suspend fun personalInfo() = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                // Same -1 mapping as groupview, typed to PersonalInfoEntity.DataBean.
                HttpUtils.tocApi.personalInfo()
            } catch (ex: Throwable) {
                when (ex) {
                    is UnknownHostException -> ResponseResult<PersonalInfoEntity.DataBean>(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, ex.message ?: ex.toString())
                }
            }
        }
    }
    suspend fun Kickout(groupCode: String,memCode:String) = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                // Group code and member code are passed straight through, in the order
                // tocApi.Kickout declares them.
                HttpUtils.tocApi.Kickout(groupCode,memCode)
            } catch (ex: Throwable) {
                when (ex) {
                    is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, ex.message ?: ex.toString())
                }
            }
        }
    }
    suspend fun groupremove(groupCode: String) = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                // Same failure mapping as the other calls; the payload is typed Any.
                HttpUtils.tocApi.groupremove(groupCode)
            } catch (ex: Throwable) {
                when (ex) {
                    is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, ex.message ?: ex.toString())
                }
            }
        }
    }
    suspend fun memberquit(groupCode: String) = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            try {
                // Same failure mapping; callers tell success from a local failure only by code,
                // since a local failure is always -1.
                HttpUtils.tocApi.memberquit(groupCode)
            } catch (ex: Throwable) {
                when (ex) {
                    is UnknownHostException -> ResponseResult<Any>(-1, "网络异常")
                    is ConnectException -> ResponseResult(-1, "网络异常")
                    is SocketException -> ResponseResult(-1, "服务异常")
                    is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                    else -> ResponseResult(-1, ex.message ?: ex.toString())
                }
            }
        }
    }
}
