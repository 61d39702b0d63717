/*
 * Fetches a text item by code from the remote API on the IO dispatcher. Any thrown error becomes a
 * failed ResponseResult instead of propagating to the caller.
 */
package com.app.meal.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.MyApplication
import com.app.meal.entity.ViewTextEntity
import com.app.meal.http.HttpUtils
import com.app.meal.repositories.DataRepository
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AboutUsViewModel(application: Application) : BaseViewModel(application) {

    val repository: DataRepository by lazy { MyApplication.instance.dataRepository }

    /**
     * Every failure gets code -1, so callers can tell network, server and timeout cases apart only
     * by the message. The inner withContext uses the same dispatcher, so the request stays on IO.
     */
    suspend fun viewText(tCode: String): ResponseResult<ViewTextEntity.DataBean?> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                try {
                    // A successful response is passed back exactly as tocApi returns it.
                    HttpUtils.tocApi.viewText(tCode)
                } catch (t: Throwable) {
                    // ConnectException is a subclass of SocketException, so its branch must stay
                    // above that one. The else branch uses toString() when there is no message.
                    when (t) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, t.message ?: t.toString())
                    }
                }
            }
        }
    }


}
