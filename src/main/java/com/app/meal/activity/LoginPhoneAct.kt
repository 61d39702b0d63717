/*
 * Runs the phone-number login screen. A user signs in with an SMS code or through WeChat, QQ or
 * Douyin. Every successful path either stores a server token in HttpUtils.TOKEN and opens MainAct,
 * or opens CheckPhoneAct when the server answers with an empty token. doBusiness wires the click
 * listeners and registers with EventBus, and widgetClick routes taps, checking the agreement box
 * before any login. WeChat data arrives through onNewIntent and the MyHandler chain of requests,
 * QQ data through onActivityResult and loginListener, and Douyin data through the InfoEvent
 * subscriber.
 */
package com.app.meal.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.SharePrefUtil

import com.app.meal.MyApplication
import com.app.meal.R
import com.app.meal.databinding.ActLoginPhoneBinding
import com.app.meal.douyinapi.DouYinEntryActivity
import com.app.meal.entity.LoginByPhoneBody
import com.app.meal.entity.LoginEntity
import com.app.meal.entity.OpenIdEntity
import com.app.meal.entity.QQEntity
import com.app.meal.entity.QQInfo
import com.app.meal.entity.TiktokloginBody
import com.app.meal.entity.UserinfoEntity
import com.app.meal.entity.ViewTextEntity
import com.app.meal.entity.WechatloginBody
import com.app.meal.entity.WechatloginEntity
import com.app.meal.event.InfoEvent
import com.app.meal.http.Constant
import com.app.meal.http.HttpUtils
import com.app.meal.span.MyClickSpan
import com.app.meal.utils.NetworkUtil
import com.app.meal.viewmodel.LoginPhoneViewModel
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class LoginPhoneAct : BaseFullscreenVMActivity<LoginPhoneViewModel, ActLoginPhoneBinding>() {
    var nickname = ""

    var head_portrait: String? = null

    var mTencent: Tencent? = null

    /**
     * Static state shared by the activity and the nested MyHandler, which has no outer reference.
     * It outlives any one instance of the screen, so a later login sees values left by an earlier
     * one until they are overwritten.
     */
    companion object {
        /**
         * Set in onNewIntent from the intent extra and copied into openId. A non-empty value is
         * what starts the WeChat request chain.
         */
        private var user_openId: String? = null
        /**
         * The WeChat openid, first taken from the intent and then replaced by the refresh reply in
         * MyHandler case 3. It is also sent to CheckPhoneAct in case 4.
         */
        var openId: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var scope: String? = null
        /**
         * JvmField makes state a plain static field for Java callers. It is written just before
         * each third-party login starts and is read later into the CheckPhoneAct bundle, so it
         * must be set before regToWx, loginQQ or loginDouYin is called.
         */
        @JvmField
        var state = 0//1微信登录，2qq登录，3抖音登录
    }

    /**
     * Drives the resend-code countdown by re-posting one message to itself each second. It is
     * created with the no-argument Handler constructor during construction, so it runs on the main
     * looper and may touch views. arg1 carries the seconds left. For example, if arg1 starts at 3,
     * the label reads 3s, 2s and 1s at one-second steps, and the next message, with arg1 0,
     * restores the button.
     */
    var myhandler: Handler =object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == Constant.COUNTDOWN_TIME_CODE) {
                    val time = msg.arg1
                    // Zero or below ends the countdown: the label, the enabled flag and the accent
                    // colour are restored, and no further message is posted.
                    if (time <= 0) {
                        viewBinding.includeInfo.tvYzm.text = "发送验证码"
                        viewBinding.includeInfo.tvYzm.isEnabled = true
                        viewBinding.includeInfo.tvYzm.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color._485EE1
                            )
                        )
                    } else {
                        viewBinding.includeInfo.tvYzm.text = "${time}s 后重新获取"
                        viewBinding.includeInfo.tvYzm.isEnabled = false

                        //倒计时继续发送一秒后的消息
                        val message = Message.obtain()
                        message.what = Constant.COUNTDOWN_TIME_CODE
                        message.arg1 = time - 1
                        sendMessageDelayed(message, 1000)
                    }
                }
            }
        }

    override fun initParms(parms: Bundle) {

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.left_img -> finish()
            // The SMS is requested first. The countdown starts only when the server answers with
            // code 0, so a failed send leaves the button usable.
            R.id.tv_yzm ->//发送验证码
            {
                val phone = viewBinding.includeInfo.edPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val responseResult = viewModel.smsSendByAli(phone)
                    dismissProgress()
                    if (responseResult.code == 0) {
                        sendYzm()
                    } else {
                        showToast(1, responseResult.msg)
                    }
                }
            }
            R.id.tv_into_password -> {
                _startActivity(LoginAct::class.java)
                finish()
            }
            R.id.tv_register -> _startActivity(RegisterAct::class.java)
            R.id.lin_wx -> {
                // All three third-party logins and the phone login return early with a toast
                // unless the agreement checkbox is ticked.
                if (!viewBinding.includeInfo.checkbox.isChecked) {
                    toast("请先勾选协议")
                    return
                }
                // state records which provider was chosen before the SDK call, because the reply
                // handlers copy it into the CheckPhoneAct bundle.
                state = 1
                regToWx()
            }
            R.id.lin_qq -> {
                if (!viewBinding.includeInfo.checkbox.isChecked) {
                    toast("请先勾选协议")
                    return
                }
                state = 2
                loginQQ()
            }
            R.id.lin_Tiktok -> {
                if (!viewBinding.includeInfo.checkbox.isChecked) {
                    toast("请先勾选协议")
                    return
                }
                state = 3
                loginDouYin()
            }
            R.id.tv_login -> {
                if (!viewBinding.includeInfo.checkbox.isChecked) {
                    toast("请先勾选协议")
                    return
                }
                var phone = viewBinding.includeInfo.edPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    showToast(1, "请输入手机号")
                    return
                }
                var yzm = viewBinding.includeInfo.edYzm.text.toString()
                if (TextUtils.isEmpty(yzm)) {
                    showToast(1, "请输入验证码")
                    return
                }
                viewModel.viewModelScope.launch {
                    showProgress()
                    val loginByPhoneBody = LoginByPhoneBody()
                    loginByPhoneBody.phoneNumber = phone
                    loginByPhoneBody.verifyCode = yzm
                    viewModel.run {
                        val responseResult: ResponseResult<LoginEntity.DataBean> =
                            loginByPhone(loginByPhoneBody)

                        dismissProgress()
                        // On code 0, the stored preferences and HttpUtils are cleared before TOKEN
                        // is assigned, so the clear calls cannot reset the new token. MainAct
                        // opens only when a non-empty token came back, but the screen finishes on
                        // any code 0.
                        if (responseResult.code == 0) {
                            toast(responseResult.msg)
                            SharePrefUtil.clear(mContext)
                            HttpUtils.clear()
                            if (responseResult.data != null && !TextUtils.isEmpty(responseResult.data!!.token)) {
                                HttpUtils.TOKEN = responseResult.data!!.token
                                _startActivity(MainAct::class.java)
                            }
                            finish()
                        } else {
                            showToast(1, responseResult.msg)
                        }
                    }
                }
            }
        }


    }

    /**
     * Runs the one-time setup. The Tencent permission flag is set before loginQQ can create a
     * Tencent instance. The EventBus registration here is paired with the unregister in onDestroy,
     * and without it the InfoEvent subscriber would never fire.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        NetworkUtil.loginId = 0
        Tencent.setIsPermissionGranted(true)
        EventBus.getDefault().register(this)
        viewBinding.includeInfo.tvIntoPassword.setOnClickListener(this)
        viewBinding.includeInfo.tvRegister.setOnClickListener(this)
        viewBinding.includeInfo.linWx.setOnClickListener(this)
        viewBinding.includeInfo.linQq.setOnClickListener(this)
        viewBinding.includeInfo.linTiktok.setOnClickListener(this)
        viewBinding.includeInfo.tvLogin.setOnClickListener(this)
        viewBinding.includeInfo.tvYzm.setOnClickListener(this)
        viewBinding.leftImg.setOnClickListener(this)
        setAgreement()
    }

    /**
     * Lets MyHandler open MainAct through its weak activity reference, since _startActivity is
     * called on the activity.
     */
    fun start() {
        _startActivity(MainAct::class.java)
    }



    /**
     * Rebuilt on every onNewIntent that carries an openId, and passed to NetworkUtil.fetch as the
     * target for the replies.
     */
    private var handler: MyHandler? = null

    /**
     * Handles the WeChat request chain. Each NetworkUtil.fetch passes this handler and a what code
     * (2, 3 or 4), and the matching case reads the reply body from the "result" string in
     * msg.data. The activity is held weakly, so a reply that arrives after the screen is gone
     * finds null instead of keeping it alive.
     */
    class MyHandler(activity: LoginPhoneAct) : Handler() {
        val activityRef =
            WeakReference<LoginPhoneAct>(activity)
        override fun handleMessage(msg: Message) {

            val activity = activityRef.get()
            val data: Bundle
            val result: String?
            when (msg.what) {
                // Reply to the sns/auth check of the current access token. An errcode of 0 goes
                // straight to the user-info request (code 4). Any other errcode asks for a
                // refreshed token first (code 3).
                2 -> {
                    data = msg.data
                    try {
                        result = data.getString("result")
                        val jsonResult = JSONObject(result)
                        val errcode = jsonResult.getInt("errcode")
                        if (errcode == 0) {
                            NetworkUtil.fetch(
                                this,
                                String.format(
                                    "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                    accessToken,
                                    openId
                                ),
                                4
                            )
                        } else {
                            NetworkUtil.fetch(
                                this,
                                String.format(
                                    "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                                    "YOUR_WX_APP_ID",
                                    refreshToken
                                ),
                                3
                            )
                        }
                    } catch (e: JSONException) {
                        // An unparseable reply hides the progress dialog shown in onNewIntent and
                        // reports failure; with no activity, nothing is shown.
                        activity?.run { dismissProgress(); toast("登录失败") }
                    }
                }
                3 -> {
                    data = msg.data
                    try {
                        result = data.getString("result")
                        val jsonResult = JSONObject(result)
                        // The refreshed openid and tokens overwrite the companion fields, so the
                        // user-info URL below and the later CheckPhoneAct bundle use the new
                        // values.
                        openId = jsonResult.getString("openid")
                        accessToken = jsonResult.getString("access_token")
                        refreshToken = jsonResult.getString("refresh_token")
                        scope = jsonResult.getString("scope")
                        NetworkUtil.fetch(
                            this,
                            String.format(
                                "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                accessToken,
                                openId
                            ),
                            4
                        )
                    } catch (e: JSONException) {
                        // An error reply (e.g. the refresh token expired) lacks these fields.
                        activity?.run { dismissProgress(); toast("登录失败") }
                    }
                }
                4 -> {
                    data = msg.data

                    try {
                        result = data.getString("result")
                        //解析获取到的userinfo参数result
                        val openIdEntity = Gson().fromJson(result, OpenIdEntity::class.java)
                        Log.i("test20", "str=$result")
                        Log.i("test20", "nickname=" + openIdEntity.nickname)
                        // The screen may be gone by the time WeChat answers.
                        (activity ?: return).viewModel.viewModelScope.launch(Dispatchers.Main) {
                            val body = WechatloginBody()
                            Log.i("test20", "body=")
                            body.userHeader = (openIdEntity.headimgurl)
                            body.unionId = (openIdEntity.unionid)
                            body.userName = (openIdEntity.nickname)
                            body.openid = (openIdEntity.openid)
                            val responseResult: ResponseResult<WechatloginEntity.DataDTO> =
                                activity.viewModel.wechatlogin(body)
                            activity.dismissProgress()
                            Log.i("test20","t="+responseResult.code)
                            // Code 0 with an empty token sends the user to CheckPhoneAct with the
                            // WeChat profile, the companion state and openId, and the server's
                            // auth value. A non-empty token is stored and MainAct opens. Any other
                            // code only shows the server message.
                            if (responseResult.code == 0) {
                                if (TextUtils.isEmpty(responseResult.data!!.token)) {
                                    val bundle = Bundle()
                                    bundle.putInt("state", state)
                                    bundle.putString("openId", openId)
                                    bundle.putString("nickname", openIdEntity.nickname)
                                    bundle.putString("headimgurl", openIdEntity.headimgurl)
                                    bundle.putString("unionId", openIdEntity.unionid)
                                    bundle.putString("auth", responseResult.data!!.auth)
                                    activity.startActivity(CheckPhoneAct::class.java, bundle)
                                } else {
                                    if (!TextUtils.isEmpty(responseResult.data!!.token)) {
                                        SharePrefUtil.clear(activity.mContext)
                                        HttpUtils.clear()
                                        HttpUtils.TOKEN = responseResult.data!!.token
                                        activity.start()
                                        activity.finish()
                                    }
                                }
                            } else {
                                activity.toast(responseResult.msg)
                            }
                        }
                    } catch (e: UnsupportedEncodingException) {
                    } catch (e: JSONException) {
                    }
                }
                5 -> {
                    data = msg.data
                    val headimgurl = data.getByteArray("imgdata")
                    if (headimgurl != null) {
                        val bitmap = BitmapFactory.decodeByteArray(headimgurl, 0, headimgurl.size)
                    }
                }
            }
        }

    }

    /**
     * The IWXAPI is created and registered with the app id only once per activity instance; later
     * taps reuse it. Without the WeChat app installed, no request is sent and a toast is shown
     * instead.
     */
    private fun regToWx() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false) // 将应用的appId注册到微信

            api!!.registerApp("YOUR_WX_APP_ID")
        }
        if (api!!.isWXAppInstalled) {
            val req = SendAuth.Req()
            // Asks WeChat for these permissions, with state set to a fixed value.
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
            req.state = "none"
            api!!.sendReq(req)
        } else {
            toast("您的设备未安装微信客户端")
        }
    }

    /**
     * Receives an intent delivered to this existing instance and copies the openId, access token,
     * refresh token and scope extras into the companion fields. The setIntent call makes later
     * getIntent calls return this intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        user_openId = intent.getStringExtra("openId")
        openId = user_openId
        accessToken= intent.getStringExtra("accessToken")
        refreshToken= intent.getStringExtra("refreshToken")
        scope= intent.getStringExtra("scope")
        Log.i("test20","user_openId=$user_openId")
        // The chain starts only when an openId arrived: a progress dialog is shown, then a new
        // MyHandler sends the token check with what code 2. Case 4 dismisses the dialog when the
        // chain completes.
        if (!TextUtils.isEmpty(user_openId)) {
            showProgress()
            handler = MyHandler(this@LoginPhoneAct)
            NetworkUtil.fetch(
                handler!!,
                String.format(
                    "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s",
                    accessToken,
                    openId
                ),
                2
            )
        }
    }

    private var api: IWXAPI? = null

    /**
     * A new DouYinOpenApi is built on each tap and asked for the user_info scope. callerLocalEntry
     * names the DouYinEntryActivity class, the entry the authorization reply is routed to.
     */
    private fun loginDouYin() {
        val douYinOpenApi: DouYinOpenApi = DouYinOpenApiFactory.create(this@LoginPhoneAct)
        val request = Authorization.Request()
        request.scope = "user_info"
        val callerLocalEntry = DouYinEntryActivity::class.java.getCanonicalName()
        Log.i("test20", "callerLocalEntry=" + callerLocalEntry)
        request.callerLocalEntry = callerLocalEntry

        //调用授权
        douYinOpenApi.authorize(request)
    }

    /**
     * EventBus subscriber. The event's info string is parsed as UserinfoEntity, and nothing
     * happens unless data is present with a non-empty open_id. The server reply is handled like
     * the WeChat one: code 0 with an empty token opens CheckPhoneAct, a token opens MainAct and
     * finishes, and any other code shows the message. No progress dialog is involved here.
     */
    @Subscribe
    fun event(event: InfoEvent) {
        val openIdEntity = Gson().fromJson(event.info, UserinfoEntity::class.java)
        if (openIdEntity.data != null && !TextUtils.isEmpty(openIdEntity.data.open_id)) {
          viewModel.viewModelScope.launch {
                val body = TiktokloginBody()
                body.openid = (openIdEntity.data.open_id)
                body.userHeader = (openIdEntity.data.avatar)
                body.unionId = (openIdEntity.data.union_id)
                body.userName = (openIdEntity.data.nickname)
                viewModel.run {
                    val responseResult: ResponseResult<WechatloginEntity.DataDTO> =
                        tiktoklogin(body)

                    if (responseResult.code == 0) {
                        if (TextUtils.isEmpty(responseResult.data!!.token)) {
                            val bundle = Bundle()
                            bundle.putInt("state", state)
                            bundle.putString("openId", openIdEntity.data.open_id)
                            bundle.putString("nickname", openIdEntity.data.nickname)
                            bundle.putString("headimgurl", openIdEntity.data.avatar)
                            bundle.putString("unionId", openIdEntity.data.union_id)
                            bundle.putString("auth", responseResult.data!!.auth)
                            startActivity(CheckPhoneAct::class.java, bundle)
                        } else {
                            if (!TextUtils.isEmpty(responseResult.data!!.token)) {
                                SharePrefUtil.clear(mContext)
                                HttpUtils.clear()
                                HttpUtils.TOKEN = responseResult.data!!.token
                                _startActivity(MainAct::class.java)
                                finish()
                            }
                        }
                    } else {
                        toast(responseResult.msg)
                    }
                }
            }
        }
    }

    /**
     * Base for QQ login callbacks. onComplete casts the response to JSONObject: an empty object
     * shows a failure toast, and any other object is handed to doComplete, which subclasses
     * override.
     */
    open class BaseUiListener : DefaultUiListener() {
        override fun onError(error: UiError) {
            super.onError(error)
        }

        override fun onComplete(response: Any) {
            val values = response as JSONObject
            if (values.length() == 0) {
                Toast.makeText(MyApplication.getInstance(), "登录失败", Toast.LENGTH_SHORT).show()
            } else {
                Log.i("test20", "qq login complete")
                doComplete(values)
            }
        }

        protected open fun doComplete(values: JSONObject) {}
        override fun onCancel() {
            super.onCancel()
        }

        override fun onWarning(code: Int) {
            super.onWarning(code)
        }
    }

    /**
     * Handles a completed QQ login. The token and openid are parsed into QQEntity and used to
     * build the get_user_info URL. mTencent.request blocks, so it runs on the disk executor, and
     * the result is posted back to the main thread before parsing and the server call. mTencent is
     * never null here because loginQQ creates it before login starts this listener.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            super.doComplete(values)
            val qqEntity = Gson().fromJson(values.toString(), QQEntity::class.java)
            val userInfoURL =
                "https://graph.qq.com/user/get_user_info?access_token=${qqEntity.access_token}&oauth_consumer_key=YOUR_QQ_APP_ID&openid=${qqEntity.openid}"
            MyApplication.getInstance().mAppExecutors!!.diskIO().execute {
                val response = mTencent!!.request(userInfoURL, null /* Bundle */, "GET")
                MyApplication.getInstance().mAppExecutors!!.mainThread().execute {
                    val info = Gson().fromJson(response.toString(), QQInfo::class.java)
                    val body = WechatloginBody()
                    body.userHeader = (info.figureurl_qq_1)
                    // The QQ openid fills both unionId and openid in the body, and the picture
                    // comes from figureurl_qq_1.
                    body.unionId = (qqEntity.openid)
                    body.userName = (info.nickname)
                    body.openid = (qqEntity.openid)
                    viewModel.viewModelScope.launch {
                        viewModel.run {
                            val login:ResponseResult<WechatloginEntity.DataDTO> = qqlogin(body)
                            if (login.code == 0) {
                                if (TextUtils.isEmpty(login.data!!.token)) {
                                    val bundle = Bundle()
                                    bundle.putInt("state", state)
                                    bundle.putString("openId", body.openid)
                                    bundle.putString("nickname", info.nickname)
                                    bundle.putString("headimgurl", body.userHeader)
                                    bundle.putString("unionId", body.unionId)
                                    bundle.putString("auth", login.data!!.auth)
                                    startActivity(CheckPhoneAct::class.java, bundle)
                                } else {
                                    if (!TextUtils.isEmpty(login.data!!.token)) {
                                        SharePrefUtil.clear(mContext)
                                        HttpUtils.clear()
                                        HttpUtils.TOKEN = login.data!!.token
                                        _startActivity(MainAct::class.java)
                                        finish()
                                    }
                                }
                            } else {
                                toast(login.msg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The Tencent instance is created once, lazily, with the app id and the file-provider
     * authority, and is kept in mTencent for loginListener's request. Login asks for the "all"
     * scope and reports to loginListener.
     */
    private fun loginQQ() {
        if (mTencent == null) {
            mTencent =
                Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, "com.app.meal.fileprovider")
        }
        Log.i("test15", "qq=YOUR_QQ_APP_ID")
        // A still valid earlier session is dropped first, so every tap signs in afresh.
        if (mTencent!!.isSessionValid) {
            mTencent!!.logout(this)
        }
        mTencent!!.login(this, "all", loginListener)
    }



    /**
     * Forwards every activity result to the QQ SDK, which delivers the login outcome to
     * loginListener; without this the QQ callback would not arrive.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
    }

    //发送验证码
    fun sendYzm() {
        if (myhandler != null) {
            myhandler.removeCallbacksAndMessages(null)
        }
        val message = Message.obtain()
        message.what = Constant.COUNTDOWN_TIME_CODE
        message.arg1 = Constant.total_time
        myhandler.sendMessageDelayed(message, 1000)
        viewBinding.includeInfo.tvYzm.isEnabled = false
        viewBinding.includeInfo.tvYzm.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color._666666
            )
        )
    }

    /**
     * On each finger-down, the keyboard is hidden if the touch lands outside the focused EditText.
     * The event is always passed on to super, so the tapped view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /*
    触摸点是否落在当前获得焦点的输入框之外
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Only an EditText counts: any other focused view, or none, returns false and the keyboard
        // is left alone. The edge tests are strict, so a touch exactly on the box's border counts
        // as outside. For a box at left 100 and width 300, a touch at x 400 is outside.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left
                    && event.x < right
                    && event.y > top
                    && event.y < bottom)
        }
        return false
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard open that was forced on explicitly; a null token does
     * nothing.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Removes queued countdown messages so none reaches the views after destroy, and ends the
     * EventBus registration made in doBusiness.
     */
    override fun onDestroy() {
        super.onDestroy()
        myhandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the agreement line with two tappable spans and installs it in tvYs.
     */
    fun setAgreement() {

        // 需要分段，用户需要点击（已阅读并同意）
        val ssb = SpannableStringBuilder()

        // This text has 24 characters, and the span offsets below count into it.
        ssb.append("我已阅读并同意《用户隐私政策》和《用户服务协议》")

        // The privacy span fetches its text by a fixed key through viewText, shows progress while
        // waiting, and opens WebViewAct1 with the returned tMsg as "url". An error code shows the
        // server message instead.
        val privacySpan: MyClickSpan = object : MyClickSpan(
            mContext, ContextCompat.getColor(
                mContext!!, R.color._485EE1
            ), false
        ) {
            override fun onClick(widget: View) {
                viewModel.viewModelScope.launch {
                    showProgress()
                    val responseResult: ResponseResult<ViewTextEntity.DataBean> =
                        viewModel.viewText("0129045c214711efb2de00163e24165e")
                    dismissProgress()
                    if (responseResult.code == 0) {
                        val bundle = Bundle()
                        bundle.putString("url", responseResult.data?.tMsg)
                        bundle.putString("title","隐私协议")
                        startActivity(WebViewAct1::class.java, bundle)
                    }else{
                        toasterr(responseResult.msg)
                    }
                }
            }
        }

        // The service span calls no server: it passes its fixed string straight to WebViewAct3 as
        // "url", with an empty title.
        val serviceSpan: MyClickSpan = object : MyClickSpan(
            mContext, ContextCompat.getColor(
                mContext!!, R.color._485EE1
            ), false
        ) {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", "fdfdd60cc72011efb2de00163e24165e")
                bundle.putString("title","")
                startActivity(WebViewAct3::class.java, bundle)
            }
        }
        // Offsets 7 to 15 cover the first bracketed title, characters 7 to 14. The link at 15
        // stays plain text, and the second span runs from 16 to the end, 24.
        ssb.setSpan(privacySpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(serviceSpan, 16, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for taps on the spans to reach their onClick. The
        // transparent highlight hides the coloured box shown on tap.
        viewBinding.includeInfo.tvYs.highlightColor = Color.TRANSPARENT
        viewBinding.includeInfo.tvYs.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.includeInfo.tvYs.text = ssb
    }
}
