/*
 * Signs a user in with a name and password, or through WeChat, QQ or Douyin. Every path ends in a
 * LoginViewModel call whose reply is handled the same way: a non-empty token clears stored prefs,
 * sets HttpUtils.TOKEN and opens MainAct, while an empty token sends the third-party profile and
 * the server's auth value on to CheckPhoneAct. The WeChat path runs in stages: regToWx sends the
 * request, onNewIntent receives the credentials, and MyHandler chains a token check, an optional
 * refresh and a profile fetch. The companion state records which third-party method started, so
 * the later callbacks can pass it on.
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
import cn.pk.mylibrary.util.SharePrefUtil

import com.app.meal.MyApplication
import com.app.meal.R
import com.app.meal.databinding.ActLoginBinding
import com.app.meal.douyinapi.DouYinEntryActivity
import com.app.meal.entity.LoginUserBody
import com.app.meal.entity.OpenIdEntity
import com.app.meal.entity.QQEntity
import com.app.meal.entity.QQInfo
import com.app.meal.entity.TiktokloginBody
import com.app.meal.entity.UserinfoEntity
import com.app.meal.entity.WechatloginBody
import com.app.meal.event.InfoEvent
import com.app.meal.http.HttpUtils
import com.app.meal.span.MyClickSpan
import com.app.meal.utils.NetworkUtil
import com.app.meal.viewmodel.LoginViewModel
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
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

/**
 * api and mTencent are SDK clients created on first use. handler carries the WeChat network
 * replies, and the companion keeps the WeChat credentials between handler stages.
 */
class LoginAct : BaseFullscreenVMActivity<LoginViewModel, ActLoginBinding>() {
    private var api: IWXAPI? = null
    private var handler: MyHandler? = null
    var mTencent: Tencent? = null
    var head_portrait: String? = null
    var nickname: String = ""
    /**
     * Handles clicks for every view registered in doBusiness. The three third-party buttons and
     * tv_login all refuse to go on until the agreement checkbox is ticked.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.left_img -> {
                finish()
            }

            R.id.tv_into_phone -> {
                _startActivity(LoginPhoneAct::class.java)
                finish()
            }

            R.id.tv_register -> {
                _startActivity(RegisterAct::class.java)
            }

            R.id.tv_forget_password -> {
                _startActivity(ForgetPasswordAct::class.java)
            }

            R.id.lin_wx -> {
                if (viewBinding!!.includeInfo.checkbox.isChecked) {
                    // state must be set before the SDK call, because the result arrives later in
                    // another callback that copies it into the CheckPhoneAct bundle.
                    state = 1
                    regToWx()
                } else {
                    toast("请先勾选协议")
                }
            }

            R.id.lin_qq -> {
                if (viewBinding!!.includeInfo.checkbox.isChecked) {
                    state = 2
                    loginQQ()
                } else {
                    toast("请先勾选协议")
                }
            }

            R.id.lin_Tiktok -> {
                if (viewBinding!!.includeInfo.checkbox.isChecked) {
                    state = 3
                    loginDouYin()
                } else {
                    toast("请先勾选协议")
                }
            }

            R.id.tv_login -> {
                if (!viewBinding!!.includeInfo.checkbox.isChecked) {
                    toasterr("请先勾选协议")
                    return
                }
                val userName = viewBinding!!.includeInfo.edName.text.toString()
                if (TextUtils.isEmpty(userName)) {
                    toasterr("请先输入用户名")
                    return
                }
                val password = viewBinding!!.includeInfo.edPassword.text.toString()
                if (TextUtils.isEmpty(password)) {
                    toasterr("请先输入密码")
                    return
                }
                // The request runs in the view model's scope, so it is cancelled with the view
                // model. Progress is shown before the call and dismissed as soon as the reply
                // arrives, whatever its code.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val loginUserBody = LoginUserBody()
                    // The one input goes into both phoneNumber and viewCode.
                    loginUserBody.phoneNumber = userName
                    loginUserBody.viewCode = userName
                    loginUserBody.password = password
                    val login = viewModel.userlogin(loginUserBody)
                    dismissProgress()
                    // On code 0 the screen always finishes, but MainAct opens only when the reply
                    // carries a non-empty token. Any other code shows the server's message.
                    if (login.code == 0) {
                        toast(login.msg)
                        // Stored prefs and HttpUtils are cleared before the new token is assigned,
                        // so the token is the last value written.
                        SharePrefUtil.clear(mContext)
                        HttpUtils.clear()
                        if (login.data != null && !TextUtils.isEmpty(login.data!!.token)) {
                            HttpUtils.TOKEN = login.data!!.token
                            _startActivity(MainAct::class.java)
                        }
                        finish()
                    } else {
                        showToast(1,login.msg)
                    }
                }
            }

        }
    }

    override fun initParms(parms: Bundle?) {
    }

    /**
     * Setup entry point of the base activity. It registers with EventBus (undone in onDestroy),
     * routes every listed click to widgetClick and builds the agreement text.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        NetworkUtil.loginId = 1
        EventBus.getDefault().register(this)
        viewBinding.leftImg.setOnClickListener(this)
        viewBinding.includeInfo.tvIntoPhone.setOnClickListener(this)
        viewBinding.includeInfo.tvRegister.setOnClickListener(this)
        viewBinding.includeInfo.tvForgetPassword.setOnClickListener(this)
        viewBinding.includeInfo.tvLogin.setOnClickListener(this)
        viewBinding.includeInfo.linWx.setOnClickListener(this)
        viewBinding.includeInfo.linQq.setOnClickListener(this)
        viewBinding.includeInfo.linTiktok.setOnClickListener(this)
        setAgreement()
    }

    /**
     * Base QQ callback. onComplete treats the SDK response as a JSONObject, shows a failure toast
     * for an empty one and otherwise hands it to doComplete, which subclasses override. Errors,
     * cancel and warnings fall through to the default listener.
     */
    open class BaseUiListener : DefaultUiListener() {
        @Override
        override fun onComplete(response: Any) {
            val json: JSONObject = response as JSONObject
            if (json.length() == 0) {
                Toast.makeText(MyApplication.instance, "登录失败", Toast.LENGTH_SHORT).show()
                return
            }
            Log.i("test20", "qq=" + json.optString("openid"))
            doComplete(json)
        }

        protected open fun doComplete(values: JSONObject?) {}
        @Override
        override fun onError(e: UiError) {
            super.onError(e)
        }

        @Override
        override fun onCancel() {
            super.onCancel()
        }

        @Override
        override fun onWarning(code: Int) {
            super.onWarning(code)
        }
    }

    /**
     * Used by MyHandler, which holds only a weak reference to this activity, to open MainAct.
     */
    fun start() {
        _startActivity(MainAct::class.java)
    }

    /**
     * Handles the QQ login result. The SDK's access token and openid are used to fetch the
     * profile, which is then sent to qqlogin.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject?) {
            val qqEntity = Gson().fromJson(values.toString(), QQEntity::class.java)
            // The profile URL joins the access token, the app key and the openid as query
            // parameters.
            val userInfoUrl =
                "https://graph.qq.com/user/get_user_info?access_token=" + qqEntity.access_token + "&oauth_consumer_key=" + "YOUR_QQ_APP_ID" + "&openid=" + qqEntity.openid
            // mTencent.request is a blocking network call, so it runs on the disk executor. Only
            // the parsing and the view-model call hop back to the main thread.
            MyApplication.instance!!.mAppExecutors!!.diskIO().execute(Runnable {
                val response = mTencent!!.request(userInfoUrl, null, "GET")
                MyApplication.instance!!.mAppExecutors!!.mainThread().execute(Runnable {
                    val qqInfo = Gson().fromJson(response.toString(), QQInfo::class.java)
                    val wechatloginBody = WechatloginBody()
                    wechatloginBody.userHeader = qqInfo.figureurl_qq_1
                    // The openid is sent as both unionId and openid.
                    wechatloginBody.unionId = qqEntity.openid
                    wechatloginBody.userName = qqInfo.nickname
                    wechatloginBody.openid = qqEntity.openid
                    viewModel.viewModelScope.launch {
                        val login = viewModel.qqlogin(wechatloginBody)
                        if (login.code == 0) {
                            // An empty token on success sends the user to CheckPhoneAct with the
                            // QQ profile and the server's auth value instead of MainAct.
                            if (TextUtils.isEmpty(login.data!!.token)) {
                                val bundle = Bundle()
                                bundle.putInt("state", state)
                                bundle.putString("openId", wechatloginBody.openid)
                                bundle.putString("nickname", qqInfo.nickname)
                                bundle.putString("headimgurl", wechatloginBody.userHeader)
                                bundle.putString("unionId", wechatloginBody.unionId)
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
                })
            })


        }
    }

    /**
     * mTencent is created once and reused. login reports through loginListener, which depends on
     * onActivityResult forwarding the result.
     */
    private fun loginQQ() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(
                "YOUR_QQ_APP_ID",
                applicationContext,
                "com.app.meal.fileprovider"
            )
        }
        Log.i("test15", "qq=YOUR_QQ_APP_ID")
        // A still valid earlier session is dropped first, so every tap signs in afresh.
        if (mTencent!!.isSessionValid()) {
            mTencent!!.logout(this)
        }
        mTencent!!.login(this, "all", loginListener)

    }


    /**
     * Forwarding to the QQ SDK is how the result of the login started in loginQQ reaches
     * loginListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
    }

    /**
     * The WeChat API is created and registered only once. If the client is missing, the user gets
     * a toast and no request is sent; the tokens are expected later in onNewIntent.
     */
    private fun regToWx() {
        if (api == null) {
            api =
                WXAPIFactory.createWXAPI(this@LoginAct, "YOUR_WX_APP_ID", false)
            api!!.registerApp("YOUR_WX_APP_ID")
        }
        if (!api!!.isWXAppInstalled()) {
            toast("您的设备未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
        req.state = "none"
        api!!.sendReq(req)
    }


    /**
     * Reads the WeChat credentials from intent extras into the companion so MyHandler can build
     * later URLs. Without an openId nothing further happens.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        user_openId = intent.getStringExtra("openId")
        openId = user_openId
        accessToken = intent.getStringExtra("accessToken")
        refreshToken = intent.getStringExtra("refreshToken")
        scope = intent.getStringExtra("scope")
        if (!TextUtils.isEmpty(user_openId)) {
            showProgress()
            // A new handler is made on the main thread for each delivery, so its replies are
            // handled there. Passing 2 with the fetch routes the reply to the token-check branch.
            handler = MyHandler(this)
            val url: String = String.format(
                "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s",
                accessToken,
                openId
            )
            NetworkUtil.fetch(handler, url, 2)
        }

    }

    /**
     * Starts Douyin authorization, asking only for user_info. callerLocalEntry names
     * DouYinEntryActivity as the screen the SDK returns to. The profile that leads to tiktoklogin
     * is handled in event.
     */
    private fun loginDouYin() {
        val api = DouYinOpenApiFactory.create(this)
        val request = Authorization.Request()
        request.scope = "user_info"
        val name = DouYinEntryActivity::class.java.getCanonicalName()
        Log.i("test20", "callerLocalEntry=$name")
        request.callerLocalEntry = name
        api.authorize(request)


    }

    /**
     * EventBus subscriber, active between doBusiness and onDestroy. It parses the event's info as
     * UserinfoEntity and ignores it unless data and open_id are present. The rest mirrors the QQ
     * and WeChat result handling.
     */
    @Subscribe
    fun event(tag: InfoEvent) {
        val userinfoEntity = Gson().fromJson(tag.info, UserinfoEntity::class.java)
        if (userinfoEntity.data != null && !TextUtils.isEmpty(userinfoEntity.data.open_id)) {

            viewModel.viewModelScope.launch {
                showProgress()
                val tiktokloginBody = TiktokloginBody()
                tiktokloginBody.openid = userinfoEntity.data.open_id
                tiktokloginBody.userHeader = userinfoEntity.data.avatar
                tiktokloginBody.unionId = userinfoEntity.data.union_id
                tiktokloginBody.userName = userinfoEntity.data.nickname
                val login = viewModel.tiktoklogin(tiktokloginBody)
                dismissProgress()
                if (login.code == 0) {
                    if (TextUtils.isEmpty(login.data!!.token)) {
                        val bundle = Bundle()
                        bundle.putInt("state", state)
                        bundle.putString("openId", userinfoEntity.data.open_id)
                        bundle.putString("nickname", userinfoEntity.data.nickname)
                        bundle.putString("headimgurl", userinfoEntity.data.avatar)
                        bundle.putString("unionId", userinfoEntity.data.union_id)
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

    /**
     * Unregistering pairs with the register in doBusiness; skipping it would leave EventBus
     * holding this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * These values are static, so they survive between the separate handler stages. user_openId
     * only gates onNewIntent, while openId is what the URLs use and what the refresh stage may
     * overwrite.
     */
    companion object {
        var openId: String? = null //授权唯一标识；
        var accessToken: String? = null //调用凭证 接口调用凭证，主要用于第二步的拉取用户信息
        var refreshToken: String? = null //刷新凭证 接口调用凭证，刷新access_token续期
        var scope: String? = null //用户授权作用域
        private var user_openId: String? = null //授权唯一标识；
        var state: Int = 0 //登录方式：1 微信 2 QQ 3 抖音
    }

    /**
     * Runs the WeChat flow in stages keyed by msg.what. The weak reference lets the activity be
     * collected while network replies are still pending.
     */
    private class MyHandler(activity: LoginAct) :
        Handler() {
        private val activityRef: WeakReference<LoginAct>
        @Override
        override fun handleMessage(msg: Message) {
            val array: ByteArray?
            val data = msg.data
            // Code 2 checks the token. errcode 0 goes straight to the profile fetch (code 4);
            // anything else refreshes first (code 3), which then also ends in code 4. For example,
            // an expired token runs 2, then 3, then 4.
            when (msg.what) {
                2 -> try {
                    val jsonResult = JSONObject(data.getString("result"))
                    if (jsonResult.getInt("errcode") == 0) {
                        val url: String = String.format(
                            "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                            accessToken,
                            openId
                        )
                        NetworkUtil.fetch(this, url, 4)
                    } else {
                        // accessToken失效，通过refreshToken重新获取
                        val refreshUrl: String =
                            "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" + "YOUR_WX_APP_ID" + "&grant_type=refresh_token&refresh_token=" + refreshToken
                        NetworkUtil.fetch(this, refreshUrl, 3)
                    }
                } catch (e: JSONException) {
                    // A reply that is not JSON or has no errcode ends the flow with a failure
                    // toast, if the screen still exists.
                    activityRef.get()?.run { dismissProgress(); toast("登录失败") }
                }
                3 -> try {
                    val jsonResult = JSONObject(data.getString("result"))
                    // The refreshed credentials replace the companion values, so the profile URL
                    // below and the later CheckPhoneAct bundle use the new openid and token.
                    openId = jsonResult.getString("openid")
                    accessToken = jsonResult.getString("access_token")
                    refreshToken = jsonResult.getString("refresh_token")
                    scope = jsonResult.getString("scope")
                    val url: String = String.format(
                        "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                        accessToken,
                        openId
                    )
                    NetworkUtil.fetch(this, url, 4)
                } catch (e: JSONException) {
                    // An error reply (e.g. the refresh token expired) lacks these fields.
                    activityRef.get()?.run { dismissProgress(); toast("登录失败") }
                }
                // Code 4 parses the WeChat profile, sends it to wechatlogin and then branches like
                // the other logins.
                4 -> try {
                    val strResult = data.getString("result")
                    val wxEntity =
                        Gson().fromJson(strResult, OpenIdEntity::class.java)
                    Log.i("test20", "str=$strResult")
                    Log.i("test20", "nickname=" + wxEntity.nickname)
                    // The screen may be gone by the time WeChat answers.
                    val activity: LoginAct = activityRef.get() ?: return



                    // Launched explicitly on Main because the result touches views and starts
                    // activities.
                    activity.viewModel.viewModelScope.launch(Dispatchers.Main)
                    {
                        val wechatloginBody = WechatloginBody()
                        //state == 1 wx 2 qq
                        Log.i("test20", "body=")
                        wechatloginBody.userHeader = wxEntity.headimgurl
                        wechatloginBody.unionId = wxEntity.unionid
                        wechatloginBody.userName = wxEntity.nickname
                        wechatloginBody.openid = wxEntity.openid
                        val login = activityRef.get()!!.viewModel.wechatlogin(wechatloginBody)
                        activityRef.get()!!.dismissProgress()
                        Log.i("test20", "t=" + login.code + " " + login.msg)
                        if (login.code == 0) {
                            if (TextUtils.isEmpty(login.data!!.token)) {
                                val bundle = Bundle()
                                bundle.putInt("state", state)
                                bundle.putString("openId", openId)
                                bundle.putString("nickname", wxEntity.nickname)
                                bundle.putString("sex", wxEntity.sex.toString()+"")
                                bundle.putString("headimgurl", wxEntity.headimgurl)
                                bundle.putString("unionId", wxEntity.unionid)

                                bundle.putString("auth", login.data!!.auth)
                                activityRef.get()!!.startActivity(CheckPhoneAct::class.java, bundle)
                            } else {
                                if (!TextUtils.isEmpty(login.data!!.token)) {
                                    SharePrefUtil.clear(activityRef.get()!!.mContext)
                                    HttpUtils.clear()
                                    HttpUtils.TOKEN = login.data!!.token
                                    // MainAct is opened through the activity, then the login
                                    // screen is closed.
                                    activityRef.get()!!.start()
                                    activityRef.get()!!.finish()
                                }
                            }
                        } else {
                            activityRef.get()!!.toast(login.msg)
                        }
                    }


                } catch (e: UnsupportedEncodingException) {
                } catch (e: JSONException) {
                }
                5 -> run {
                    array = data.getByteArray("imgdata")
                    if (array != null) {
                        BitmapFactory.decodeByteArray(array, 0, array.size)
                    }
                }
                else -> {}
            }
        }

        init {
            activityRef = WeakReference(activity)
        }
    }

    /**
     * On each touch-down, a tap outside the focused EditText hides the keyboard. The event is
     * always passed on, so normal clicks still work.
     */
    @Override
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view!!.getWindowToken())
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Example: a field at (40, 300), 600 wide and 120 high, spans x 40..640 and y
     * 300..420. A touch at (100, 500) is below it, so this returns true. Edges count as outside
     * because the comparisons are strict.
     */
    private fun isShouldHideInput(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom: Int = top + view.getHeight()
            val right: Int = left + view.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Does nothing without a window token. HIDE_NOT_ALWAYS leaves a keyboard that was opened with
     * SHOW_FORCED in place.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Builds the agreement line with two tappable ranges. Spans are set by character index, so
     * changing the text means changing the offsets.
     */
    fun setAgreement() {
        val info = "我已阅读并同意《用户隐私政策》和《用户服务协议》"
        val builder = SpannableStringBuilder()
        builder.append(info)
        // The privacy link fetches its address from the server on each tap, showing progress
        // meanwhile, and opens WebViewAct1 with it. On failure the server message is shown.
        val privacySpan = object : MyClickSpan(mContext, ContextCompat.getColor(mContext!!, R.color._485EE1), false) {
            override fun onClick(widget: View) {
                viewModel.viewModelScope.launch {
                    showProgress()
                    val privacy =  viewModel.viewText("0129045c214711efb2de00163e24165e")
                    dismissProgress()
                    if (privacy.code == 0) {
                        val bundle = Bundle()
                        bundle.putString("url", privacy.data?.tMsg)
                        bundle.putString("title", "隐私协议")
                        startActivity(WebViewAct1::class.java, bundle)
                    } else {
                        toasterr(privacy.msg)
                    }
                }

            }
        }

        // The service link opens WebViewAct3 at once, passing a fixed value under url and an empty
        // title.
        val serviceSpan = object : MyClickSpan(mContext, ContextCompat.getColor(mContext!!, R.color._485EE1), false) {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", "fdfdd60cc72011efb2de00163e24165e")
                bundle.putString("title", "")
                startActivity(WebViewAct3::class.java, bundle)
            }
        }

        // The text is 24 characters long. 7..15 covers the first bracketed title (indices 7 to
        // 14), index 15 is the joining character, and 16..24 covers the second bracketed title.
        builder.setSpan(privacySpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(serviceSpan, 16, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight keeps a tap from tinting the text. LinkMovementMethod is what
        // routes taps to the spans' onClick.
        viewBinding!!.includeInfo.tvYs.setHighlightColor(Color.TRANSPARENT)
        viewBinding!!.includeInfo.tvYs.movementMethod = LinkMovementMethod.getInstance()
        viewBinding!!.includeInfo.tvYs.text = builder
    }


}
