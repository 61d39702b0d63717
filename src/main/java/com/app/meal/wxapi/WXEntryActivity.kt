/*
 * Activity that the WeChat SDK opens. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. A granted SendAuth response starts
 * NetworkUtil.fetch for the token exchange. The answer returns as a GET_TOKEN message to a
 * main-looper handler, which parses the JSON, starts the login screen and finishes. This screen
 * stays open only from the granted response until that message arrives.
 */
package com.app.meal.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.app.meal.activity.LoginAct
import com.app.meal.activity.LoginPhoneAct
import com.app.meal.utils.NetworkUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * WeChat's callback. A granted sign-in code is swapped for an access token, which goes as the extras
 * "openId", "accessToken", "refreshToken", "scope" to the login screen NetworkUtil.loginId names
 * (1 LoginAct, 0 LoginPhoneAct); any other answer (share result, refusal) just closes this screen.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread
     * NetworkUtil.fetch posts from. It can then start an activity and call finish directly.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == GET_TOKEN) {
                try {
                    // The server's JSON text is read from the message data under "result".
                    // getString throws JSONException for any absent field, which skips starting
                    // the login screen.
                    val json = JSONObject(msg.data.getString("result")!!)
                    // A loginId of 1 picks LoginAct. Any other value picks LoginPhoneAct.
                    val intent = Intent(this@WXEntryActivity, if (NetworkUtil.loginId == 1) LoginAct::class.java else LoginPhoneAct::class.java)
                    intent.putExtra("openId", json.getString("openid"))
                    intent.putExtra("accessToken", json.getString("access_token"))
                    intent.putExtra("refreshToken", json.getString("refresh_token"))
                    intent.putExtra("scope", json.getString("scope"))
                    startActivity(intent)
                } catch (e: JSONException) {
                }
                // This runs after a parse failure too, so the screen closes either way.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false)
        // handleIntent parses WeChat's extras and calls onReq or onResp on this handler.
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest launch.
        setIntent(intent)
        // onCreate has already created api before any onNewIntent can arrive.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only an authorization response with ERR_OK goes on. Cancellation, denial and share
        // results end at finish().
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The format fills the app id, the app secret and the granted code, in that order. The
            // answer comes back through handler as a message with what set to GET_TOKEN.
            NetworkUtil.fetch(
                handler,
                String.format(
                    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    WX_APP_ID, WX_APP_SECRET, resp.code
                ),
                GET_TOKEN
            )
        } else {
            finish()
        }
    }

    companion object {
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"
        /**
         * Message.what for the token answer. handleMessage ignores every other value.
         */
        const val GET_TOKEN = 1
    }
}
