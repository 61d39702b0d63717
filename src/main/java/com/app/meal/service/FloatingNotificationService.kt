/*
 * Each start command that has an intent, when the overlay permission is granted, fills a single
 * overlay view with the photo, name and message extras. The view and the WindowManager are created
 * and added on the first such command only; later commands reuse them, so a newer message replaces
 * the one shown. A tap builds a ChatInfoBean from that command's extras, opens ChatAct, and stops
 * the service, whose onDestroy removes the view.
 */
package com.app.meal.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.pk.mylibrary.util.Utils
import com.app.meal.R
import com.app.meal.activity.ChatAct
import com.app.meal.imentity.ChatInfoBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 悬浮消息: shows the sender's photo, name and message at the top of the screen over other apps
 * while it runs (MainAct stops it 3 s after the last message). A tap opens the chat with the
 * sender. Needs the overlay permission.
 */
class FloatingNotificationService : Service() {
    private var windowManager: WindowManager? = null
    private var floatView: View? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without an intent or without the overlay permission no view is added, because adding an
        // overlay window needs that permission.
        if (intent == null || !Utils.isSystemAlertWindowPermissionGranted(this)) {
            return START_NOT_STICKY
        }
        if (floatView == null) {
            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            floatView = LayoutInflater.from(this).inflate(R.layout.view_floating_notification, null)
            // The window is full width, as tall as its content and pinned to the top.
            // TYPE_APPLICATION_OVERLAY is required from Android O on, and older versions take
            // TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key input going to the app underneath.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.TOP
            windowManager!!.addView(floatView, params)
        }
        val view = floatView!!
        Glide.with(this).load(intent.getStringExtra("photo")).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.default_avatar).into(view.findViewById<ImageView>(R.id.img_photo))
        view.findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")
        view.findViewById<TextView>(R.id.tv_message).text = intent.getStringExtra("message")
        // Each command sets a new listener, so a tap opens the chat of the latest sender.
        view.setOnClickListener {
            val bean = ChatInfoBean()
            // The from fields come from the my* extras (the local user), and the to fields come
            // from the sender's code, name and photo extras.
            bean.groupCode = ""
            bean.from = intent.getStringExtra("mycode")
            bean.fromname = intent.getStringExtra("myname")
            bean.fromphoto = intent.getStringExtra("myphoto")
            bean.to = intent.getStringExtra("code")
            bean.toname = intent.getStringExtra("name")
            bean.tophoto = intent.getStringExtra("photo")
            val bundle = Bundle()
            bundle.putSerializable("info", bean)
            // A service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            startActivity(Intent(this, ChatAct::class.java).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The view is removed only if it was added, and floatView is cleared so the detached view
        // is no longer held.
        floatView?.let { windowManager?.removeView(it) }
        floatView = null
        super.onDestroy()
    }
}
