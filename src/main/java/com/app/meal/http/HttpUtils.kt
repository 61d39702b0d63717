/*
 * Builds the app's Retrofit clients and keeps the token sent with every request. TOKEN caches the
 * saved value after its first read, and setting it updates both the cache and the preferences. The
 * shared interceptor reads TOKEN at send time, so a new token applies to later calls on clients
 * already built.
 */
package com.app.meal.http

import android.os.Handler
import android.os.Looper
import cn.pk.mylibrary.util.ConstantS
import cn.pk.mylibrary.util.SharePrefUtil
import com.app.meal.MyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object HttpUtils {

    private var token: String? = null

    /**
     * Sent as the "token" header of every request. It is kept in the shared preferences, so it
     * survives a restart; it is first read when used, not when this object is created.
     */
    var TOKEN: String
        get() {
            if (token == null) {
                // If MyApplication.INSTANCE is still null, the cache becomes "" and the
                // preferences are not read again until TOKEN is set.
                token = MyApplication.INSTANCE?.let { SharePrefUtil.getString(it, "token", "") } ?: ""
            }
            return token!!
        }
        set(value) {
            token = value
            MyApplication.INSTANCE?.let { SharePrefUtil.saveString(it, "token", value) }
        }

    fun clear() {
        TOKEN = ""
    }

    /**
     * Each call builds its own OkHttpClient, with the same timeout for connect, read and write.
     */
    private fun retrofit(timeoutSeconds: Long): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("token", TOKEN).build())
            }
            .build()
        // The system property "meal.backend", when set, replaces ConstantS.NET_HOST; Retrofit
        // rejects a base URL whose path lacks a trailing "/".
        return Retrofit.Builder()
            .baseUrl(System.getProperty("meal.backend") ?: ConstantS.NET_HOST)
            .client(client)
            // Callbacks on the main thread, as Retrofit gives them on Android.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val tocApi: TocApi by lazy { retrofit(15).create(TocApi::class.java) }

    /**
     * Uploads: the same calls with longer timeouts.
     */
    val tocFileApi: TocApi by lazy { retrofit(120).create(TocApi::class.java) }
}
