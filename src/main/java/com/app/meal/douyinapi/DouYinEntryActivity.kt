/*
 * onCreate passes the launching intent to the Douyin SDK, which answers through onResp. From there
 * both network requests report back to one main-looper handler that branches on msg.what. The
 * activity closes at every end point: an intent the SDK does not handle, a failed or refused
 * authorization, a token reply without the expected JSON, or the finished post.
 */
package com.app.meal.douyinapi

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.app.meal.event.InfoEvent
import com.app.meal.utils.NetworkUtil
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Douyin's callback. A granted authorization code is swapped for an access token, the user info is
 * fetched with it and posted as InfoEvent (its JSON) to the open login screen; then this closes.
 */
class DouYinEntryActivity : Activity(), IApiEventHandler {

    /**
     * Running on the main looper puts finish() and the EventBus post on the UI thread. Each
     * reply's body is read from the "result" entry of the message data.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val result = msg.data.getString("result")
            when (msg.what) {
                GET_TOKEN -> try {
                    val data = JSONObject(result!!).getJSONObject("data")
                    // Passing this same handler makes the second reply arrive as GET_INFO. Both
                    // access_token and open_id are read from the data object of the token reply.
                    NetworkUtil.fetch(
                        this,
                        String.format(
                            "%soauth/userinfo/?access_token=%s&open_id=%s",
                            host(), data.getString("access_token"), data.getString("open_id")
                        ),
                        GET_INFO
                    )
                } catch (e: JSONException) {
                    finish()
                }
                GET_INFO -> {
                    // The user-info JSON is posted as received, without parsing.
                    EventBus.getDefault().post(InfoEvent(result!!))
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!DouYinOpenApiFactory.create(this).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onResp(resp: BaseResp) {
        if (resp is Authorization.Response && resp.isSucceed) {
            NetworkUtil.fetch(
                handler,
                String.format(
                    "%soauth/access_token/?client_key=%s&client_secret=%s&code=%s&grant_type=authorization_code",
                    host(), "YOUR_DOUYIN_CLIENT_KEY", "YOUR_DOUYIN_CLIENT_SECRET", resp.authCode
                ),
                GET_TOKEN
            )
        } else {
            finish()
        }
    }

    companion object {
        const val GET_TOKEN = 1
        const val GET_INFO = 2

        /** Douyin's web API; the system property meal.backend (the backend stand-in) replaces it. */
        fun host(): String = System.getProperty("meal.backend") ?: "https://open.douyin.com/"
    }
}
