/*
 * Backs a settings screen by sending requests to the remote API and reading and writing a locally
 * stored mode. A file upload goes through an RxJava observer and lands in
 * uploadFileEntityLiveData, so the UI learns of it by observing that LiveData. The suspend
 * functions instead run their API call on the IO dispatcher and return the result directly. Any
 * exception they hit is turned into a ResponseResult with code -1 and a short message, so callers
 * read a result instead of catching. insertMode and loadMode go through the application's
 * DataRepository and do not catch exceptions.
 */
package com.app.meal.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.MyApplication
import com.app.meal.entity.BaseEntity
import com.app.meal.entity.FArameConfigviewEntity
import com.app.meal.entity.FrameConfigsaveBody
import com.app.meal.entity.ModeEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.entity.SaveBody
import com.app.meal.entity.SignOffBody
import com.app.meal.entity.UploadFileEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SettingViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Resolved on first use only, so MyApplication.instance must already hold its dataRepository
     * before insertMode or loadMode runs.
     */
    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }
    /**
     * 上传文件
     */
    val uploadFileEntityLiveData: MutableLiveData<UploadFileEntity> by lazy { MutableLiveData<UploadFileEntity>() }
    /**
     * The server's reply, or a code-1 error entity, is stored in uploadFileEntityLiveData by
     * assigning value. That assignment is setValue, so these callbacks must run on the main
     * thread.
     */
    fun uploadfile(path: String) {
        Log.i("test20","path=$path")
        val file = File(path) // 创建文件对象
        // The path is not checked here. A missing or unreadable file only shows up when OkHttp
        // writes the request body.
        val requestFile = RequestBody.create("application/octet-stream".toMediaType(), file)
        // Sends the bytes under the form field "file", with the file's own name as the part's
        // filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        execute(HttpUtils.tocFileApi.filetoAliyunOSS(body),
            object : Observer<UploadFileEntity> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: UploadFileEntity) {
                    uploadFileEntityLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    // The original Throwable is dropped. Observers see only code 1 and this fixed
                    // message, whatever went wrong.
                    val entity = UploadFileEntity()
                    entity.code = 1
                    entity.msg = "网络错误,请稍后再试"
                    uploadFileEntityLiveData.value = entity
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Exceptions are matched in order, and the order matters. ConnectException is a subclass of
     * SocketException, so a refused connection gives (-1, "网络异常"); if the branches were swapped it
     * would become "服务异常". SocketTimeoutException is not a SocketException, so its place does not
     * change the outcome. In the else branch, an exception with no message falls back to its
     * toString().
     */
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                 try {
                    HttpUtils.tocApi.personalInfo()
                } catch (ex: Throwable) {
                    when (ex) {
                        is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is java.net.SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, ex.message ?: ex.toString())
                    }
                }
            }
        }
    }


    /**
     * Uses the same exception-to-code-(-1) mapping as personalInfo. Callers should check the
     * returned code rather than expect a throw.
     */
    suspend fun save(body: SaveBody): ResponseResult<BaseEntity> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext try {
                    HttpUtils.tocApi.save(body)
                } catch (ex: Throwable) {
                    when (ex) {
                        is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is java.net.SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, ex.message ?: ex.toString())
                    }
                }
            }
        }
    }

    /**
     * Reads the frame configuration with the same error mapping. A failure returns code -1 with
     * the mapped message, in the same way as personalInfo.
     */
    suspend fun frameConfigview2(): ResponseResult<FArameConfigviewEntity.DataBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext try {
                    HttpUtils.tocApi.frameConfigview2()
                } catch (ex: Throwable) {
                    when (ex) {
                        is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is java.net.SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, ex.message ?: ex.toString())
                    }
                }
            }
        }
    }

    //画幅比例保存
    suspend fun frameConfigsave(body: FrameConfigsaveBody): ResponseResult<BaseEntity> {
        // Saves the body with the same error handling. A network failure gives code -1 with the
        // matching text rather than an exception.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext try {
                    HttpUtils.tocApi.frameConfigsave(body)

                } catch (ex: Throwable) {
                    when (ex) {
                        is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is java.net.SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, ex.message ?: ex.toString())
                    }
                }
            }
        }
    }

    /**
     * The phone number is passed to the API unchanged, with no format or empty check here.
     * Failures map to code -1 in the same way as the other calls.
     */
    suspend fun smsSendByAli(
        phoneNumber:String
    ): ResponseResult<BaseEntity> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext try {
                    HttpUtils.tocApi.smsSendByAli(phoneNumber)
                } catch (ex: Throwable) {
                    when (ex) {
                        is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is java.net.SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, ex.message ?: ex.toString())
                    }
                }
            }
        }
    }

    /**
     * Sends the sign-off body. Every thrown error, including ones not tied to the network, ends up
     * as code -1 with the exception's message or its toString().
     */
    suspend fun signOff(body: SignOffBody): ResponseResult<BaseEntity> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                return@withContext try {
                    HttpUtils.tocApi.signOff(body)
                } catch (ex: Throwable) {
                    when (ex) {
                        is java.net.UnknownHostException -> ResponseResult(-1, "网络异常")
                        is java.net.ConnectException -> ResponseResult(-1, "网络异常")
                        is java.net.SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, ex.message ?: ex.toString())
                    }
                }
            }
        }
    }
    /**
     * Runs the repository insert on the IO dispatcher. Unlike the network calls, any exception
     * propagates to the caller.
     */
    suspend fun insertMode(mode: ModeEntity) {
        withContext(Dispatchers.IO) {
            repository.insertMode(mode)
        }
    }
    /**
     * Reads the stored mode on the IO dispatcher. A null from the repository is returned as is, so
     * callers must handle having no saved mode.
     */
    suspend fun loadMode() : ModeEntity?= withContext(Dispatchers.IO) {
        repository.loadMode()
    }

}
