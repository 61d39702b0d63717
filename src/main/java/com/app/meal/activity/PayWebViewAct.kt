/*
 * Opens a payment page in a WebView, using the "title" and "url" launch extras. Links inside the
 * page keep loading in the same WebView. A link with the weixin: scheme is handed to whatever app
 * handles it through ACTION_VIEW, and this screen then closes.
 */
package com.app.meal.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.viewmodel.GuideViewModel
import com.app.meal.R
import com.app.meal.databinding.DefWebviewBinding
import java.util.HashMap

class PayWebViewAct : BaseFullscreenVMActivity<GuideViewModel, DefWebviewBinding>() {
    var title: String = ""
    var url: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun doBusiness(mContext: Context?) {
        try {
            // getStringExtra returns null for a missing extra, and toString() on null yields the
            // text "null", so a missing title shows as "null" rather than throwing.
            title = intent.getStringExtra("title").toString()
        } catch (e: Exception) {

        }
        try {
            // The same rule applies here: a missing url extra becomes the text "null", which is
            // then passed to loadUrl.
            url = intent.getStringExtra("url").toString()
        } catch (e: Exception) {

        }
        viewBinding.top.title.text = title
        viewBinding.top.linLeft.setOnClickListener(this)
        changeStatusBarTextImgColor(true)
        val extraHeaders: MutableMap<String, String> = HashMap()
        val webSettings = viewBinding.x5webview.getSettings()
        viewBinding.x5webview.getSettings().setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.useWideViewPort = true //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true)
        webSettings.defaultTextEncodingName = "utf-8"
        // JavaScript is on and may open windows without a user gesture, which the payment page may
        // rely on.
        viewBinding.x5webview.getSettings().setJavaScriptEnabled(true)
        viewBinding.x5webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        viewBinding.x5webview.requestFocus()
        var webViewClient = object : WebViewClient() {
            // Returning true in both branches tells the WebView not to load the URL by itself. The
            // weixin: branch starts an external activity, and the NEW_TASK flag puts it in its own
            // task. This screen then finishes so the user does not return to a stale payment page.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if(url.startsWith("weixin:")){
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setData(Uri.parse(url))
                    startActivity(intent)
                    finish()
                    return  true;
                }
                // Any other URL is loaded into the same WebView by this call, so navigation stays
                // inside the app.
                view?.loadUrl(url)
                return true
            }
            override fun onPageFinished(webView: WebView, s: String) {
                super.onPageFinished(webView, s)
            }
        }
        viewBinding.x5webview.setWebViewClient(webViewClient)
        // Loading starts only after the client is set, so the first redirect is already handled by
        // shouldOverrideUrlLoading.
        viewBinding.x5webview.loadUrl(url)

    }

    override fun widgetClick(v: View?) {
         when (v?.id) {
            R.id.lin_left -> { //返回
                finish()
            }
        }
    }

    override fun initParms(parms: Bundle?) {
    }
}
