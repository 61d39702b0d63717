/*
 * Base for view models that need the application. execute runs an Rx stream off the main thread,
 * and createRepository fetches a repository that the Application subclass exposes. apiCall turns a
 * failing suspend call into a result with code -1.
 */
package cn.pk.mylibrary.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import cn.pk.mylibrary.entity.ResponseResult

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Subscribes on the io scheduler and delivers to the observer on the main thread.
     */
    fun <T : Any> execute(observable: Observable<T>, observer: Observer<T>) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The repository the application hands out: the application's no-argument getter that returns T.
     */
    inline fun <reified T> createRepository(): T = repositoryOf(T::class.java)

    @PublishedApi
    internal fun <T> repositoryOf(type: Class<T>): T {
        val app = getApplication<Application>()
        // Takes the first public no-argument method whose return type is exactly T; first throws
        // NoSuchElementException when the application has no such method.
        val getter = app.javaClass.methods.first { it.parameterTypes.isEmpty() && it.returnType == type }
        return type.cast(getter.invoke(app))!!
    }

    /**
     * Runs the call; a thrown error becomes a result with code -1 and a message.
     */
    suspend fun <T> apiCall(call: suspend () -> ResponseResult<T>): ResponseResult<T> {
        return try {
            call()
        } catch (e: Throwable) {
            // ConnectException is a subclass of SocketException, so its branch must stay above the
            // SocketException branch or it would get the other message.
            when (e) {
                is UnknownHostException -> ResponseResult(-1, "网络异常")
                is ConnectException -> ResponseResult(-1, "网络异常")
                is SocketException -> ResponseResult(-1, "服务异常")
                is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                else -> ResponseResult(-1, e.message ?: e.toString())
            }
        }
    }
}
