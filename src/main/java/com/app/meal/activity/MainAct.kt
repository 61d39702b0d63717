/*
 * Hosts three bottom tabs and keeps a socket session alive for the logged-in user. Tab clicks go
 * through widgetClick to setSelTab, which swaps the icons and shows one of the three root
 * fragments in mFragments. On resume, and every ten seconds afterwards, loginWebSocket fetches the
 * user's own profile into mycode, myphoto and myname and then connects. SocketEvent messages
 * posted through EventBus are parsed and passed to showMessage. That method starts a floating
 * notification service with the sender's fields and the stored profile fields, and stops it three
 * seconds later.
 */
package com.app.meal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils

import com.app.meal.R
import com.app.meal.databinding.ActMainBinding
import com.app.meal.event.SocketEvent
import com.app.meal.fragment.ConversationFragment
import com.app.meal.fragment.MainTabFragment
import com.app.meal.fragment.MineFragment
import com.app.meal.http.HttpUtils
import com.app.meal.imentity.SocketBody
import com.app.meal.service.FloatingNotificationService
import com.app.meal.utils.NetworkUtil
import com.app.meal.viewmodel.MainViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import socket.WebSocketManager

class MainAct : BaseFullscreenVMActivity<MainViewModel, ActMainBinding>() {

    var mainTabFragment: SupportFragment? = null
    /**
     * Indexed by tab position 0 to 2. setSelTab reads it directly, so any other position falls
     * outside the array.
     */
    private val mFragments = arrayOfNulls<ISupportFragment>(3)
    val gson: Gson = Gson()
    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_tab_main -> {
                setSelTab(0)
            }

            R.id.lin_tab_message -> {
                setSelTab(1)
            }

            R.id.lin_tab_mine -> {
                setSelTab(2)
            }
        }

    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        EventBus.getDefault().register(this)
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        viewBinding.linTabMain.setOnClickListener(this)
        viewBinding.linTabMessage.setOnClickListener(this)
        viewBinding.linTabMine.setOnClickListener(this)
        // An existing MainTabFragment means the tabs were restored, so the instances already there
        // are looked up. Loading new ones would put duplicates in fl_container.
        mainTabFragment = findFragment(MainTabFragment::class.java)
        if (mainTabFragment == null) {
            mFragments[0] = MainTabFragment.newInstance()
            mFragments[1] = ConversationFragment.newInstance()
            mFragments[2] = MineFragment.newInstance()
            // All three are added to fl_container, and index 0 is the one shown first.
            loadMultipleRootFragment(R.id.fl_container, 0, *mFragments)
        } else {
            mFragments[0] = mainTabFragment
            mFragments[1] = findFragment(ConversationFragment::class.java)
            mFragments[2] = findFragment(MineFragment::class.java)
        }
        // Runs on both paths so the icons match the fragment that is shown.
        setSelTab(0)

        // Starts the ten-second reconnect loop. doBusiness is its only caller in this class.
        isconnect()
    }

    /**
     * 选择底部tab
     * @param position
     */
    fun setSelTab(position: Int) {
        // Only 0, 1 and 2 have icon sets. The chosen tab gets its _sel image and the other two get
        // their plain ones.
        when (position) {
            0 -> {
                viewBinding.imgMain.setImageResource(R.mipmap.sy_b_icon1_sel)
                viewBinding.imgMessage.setImageResource(R.mipmap.sy_b_icon2)
                viewBinding.imgMine.setImageResource(R.mipmap.sy_b_icon3)
            }

            1 -> {
                viewBinding.imgMain.setImageResource(R.mipmap.sy_b_icon1)
                viewBinding.imgMessage.setImageResource(R.mipmap.sy_b_icon2_sel)
                viewBinding.imgMine.setImageResource(R.mipmap.sy_b_icon3)
            }

            2 -> {
                viewBinding.imgMain.setImageResource(R.mipmap.sy_b_icon1)
                viewBinding.imgMessage.setImageResource(R.mipmap.sy_b_icon2)
                viewBinding.imgMine.setImageResource(R.mipmap.sy_b_icon3_sel)
            }
        }
        showHideFragment(mFragments[position])
    }

    /**
     * Own-profile fields are filled by loginWebSocket and sent with every popup. They stay empty
     * until a profile request returns code 0.
     */
    var mycode: String = ""
    var myphoto: String = ""
    var myname: String = ""

    /**
     * Receives every posted type but keeps only SocketEvent. An empty message returns before any
     * coroutine starts.
     */
    @Subscribe
    public fun event(obj: Any) {
        if (obj is SocketEvent) {
            val str = obj.message
            Log.i("test20", "str=" + str)
            if (TextUtils.isEmpty(str)) {
                return
            }
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // No floating popup is shown while NetworkUtil.intoChat is set.
                if (NetworkUtil.intoChat) {
                    return@launch
                }
                if (!Utils.isSystemAlertWindowPermissionGranted(mContext)) {
                    return@launch
                }

                // A frame that is not JSON is no chat message and shows nothing.
                val socketBody: SocketBody? = try {
                    // A body that parses to JSON null gives a null socketBody, which the when
                    // below sends to the unknown label.
                    gson.fromJson(str, SocketBody::class.java)
                } catch (e: JsonSyntaxException) {
                    return@launch
                }
                // Only "text" shows its body. Other known types show a bracketed label, and a null
                // body or type falls to "[未知消息]". A missing photo, name, sender or text is "".
                var message = when (socketBody?.text?.type) {
                    "text" -> {
                        socketBody?.text?.message
                    }

                    "audio" -> {
                        "[音频]"
                    }

                    "image" -> {
                        "[图片]"
                    }

                    "video" -> {
                        "[视频]"
                    }

                    else -> {
                        "[未知消息]"
                    }
                }
                // For example, type "audio" sends the audio label as the message, with the
                // sender's photo, name and code unchanged.
                showMessage(
                    socketBody?.photo ?: "", socketBody?.name ?: "", message ?: "", socketBody?.from ?: ""
                )
            }
        }
    }

    private var handlemessage = Handler()
    fun showMessage(photo: String, name: String, message: String, code: String) {
        // The previous stop is cleared first, so a burst of messages keeps the popup up until
        // three seconds after the last one. With messages at 0 s and 2 s, the stop runs at 5 s
        // rather than 3 s.
        handlemessage.removeCallbacksAndMessages(null)
        var intent = Intent(this, FloatingNotificationService::class.java).apply {
            putExtra("photo", photo)
            putExtra("name", name)
            putExtra("message", message)
            putExtra("code", code)
            putExtra("mycode", mycode)
            putExtra("myphoto", myphoto)
            putExtra("myname", myname)
        }
        startService(intent)
        handlemessage.postDelayed({
            stopService(
                Intent(
                    this@MainAct, FloatingNotificationService::class.java
                )
            )
        }, 3000)
    }

    /**
     * Clearing both handlers keeps the popup stop and the reconnect loop from running after
     * destroy. The EventBus registration made in doBusiness is undone here.
     */
    override fun onDestroy() {
        super.onDestroy()
        handlemessage?.removeCallbacksAndMessages(null)
        handle?.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }


    override fun onResume() {
        super.onResume()
        NetworkUtil.mealCode = ""
        loginWebSocket()
    }

    private var handle = Handler()
    fun isconnect() {
        // The runnable reposts itself at the end of each run, so the check repeats every 10000 ms
        // until onDestroy clears the handler. Without a token, nothing is attempted.
        handle.postDelayed(object : Runnable {
            override fun run() {
                Log.i("mysocket", "isconnect")
                if (!TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    if (!WebSocketManager.getInstance().isConnect()) {
                        loginWebSocket()
                    }
                }
                handle.postDelayed(this, 10000)
            }
        }, 10000)
    }

    fun loginWebSocket() {
        Log.i("mysocket", "LoginWebSocket")
        viewModel.viewModelScope.launch {
            // An empty token means no logged-in user, so any open socket is disconnected.
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                WebSocketManager.getInstance().disconnect()
                return@launch
            }
            WebSocketManager.token = HttpUtils.TOKEN;
            // personalInfo is awaited, and only a result code of 0 updates the profile fields and
            // connects.
            val result = viewModel.personalInfo()
            if (result.code == 0) {

                // The !! throws when data is null. Each catch then leaves its field empty rather
                // than ending the whole login.
                try {
                    mycode = result.data!!.userCode
                } catch (e: Exception) {
                    mycode = ""
                }
                try {
                    myphoto = if (TextUtils.isEmpty(result.data!!.userHeader)) {
                        ""
                    } else {
                        result.data!!.userHeader
                    }
                } catch (e: Exception) {
                    myphoto = ""
                }
                try {
                    myname = result.data!!.userName
                } catch (e: Exception) {
                    myname = ""
                }
                WebSocketManager.userCode = result?.data?.userCode

                // Connects only while isConnect reports false, with the user code appended to the
                // socket path.
                if (!WebSocketManager.getInstance()
                        .isConnect()
                ) WebSocketManager.getInstance()
                    .connectWebSocket("wss://ws.example/wsb/ws/" + result?.data?.userCode)
            }
        }
    }
}
