/*
 * Shows a titled screen whose HTML body is fetched for a code passed in the intent and rendered in
 * a WebView. doBusiness reads the "title" and "code" extras, fills the top bar and wires its back
 * button, then calls SignInViewModel.viewText(code) in a coroutine. A result code of 0 hands
 * data.tMsg to init, which configures the WebView and loads it. Any other code shows result.msg as
 * an error toast. Back clicks reach widgetClick through the listener registered on the top bar and
 * close the screen.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.app.meal.R
import com.app.meal.databinding.ActWebBinding
import com.app.meal.viewmodel.SignInViewModel

import kotlinx.coroutines.launch

class WebViewAct2:BaseFullscreenVMActivity<SignInViewModel, ActWebBinding>() {
    /**
     * Both fields start empty and are overwritten once in doBusiness, before the request is
     * launched.
     */
    var title=""
    var code=""
    var str="<!--版权声明：试题（含题干、答案、解析）由学科网授权提供，受版权保护-->" +
            "<div class=\\\"qml-stem\\\" data-copyright=\\\"xkw.com-1704955646-105041704416420600-ngDeumvL1cqWm1_Opi2syVv-RnlD6ZX9Vrme9yIVZsKk5DrSr2i9EfHprxZS0uYz\\\"><p style=\\\"text-align: left;\\\"><span style=\\\"font-family: 宋体;\\\">—</span><span style=\\\"font-family: 'Times New Roman';\\\">___________ her name? (<span style=\\\"font-family: 'Times New Roman'\\\" qml-space-size=\\\"4\\\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>)</span></p ><p style=\\\"text-align: left;\\\"><span style=\\\"font-family: 宋体;\\\">—</span><span style=\\\"font-family: 'Times New Roman';\\\">Her name is Lily.</span></p ><div class=\\\" qml-og\\\"><table class=\\\"qml-og\\\" style=\\\"width:100%\\\"><tr><td>A.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">What’s</span></span></td><td>B.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">Who’s</span></span></td><td colspan=\\\"1\\\">C.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">Where’s</span></span></td></tr></table></div></div>"
    override fun initParms(parms: Bundle?) {
    }
    override fun widgetClick(v: View?) {
        // Only lin_left is handled; clicks from any other view registered with this listener are
        // ignored.
        when (v?.id) {
            R.id.lin_left->{
                finish()
            }
        }
    }
    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)

        try {
            // A missing extra returns null, and Kotlin's toString on a null String gives the text
            // "null", so the title and code become "null" rather than staying empty.
            title=intent.getStringExtra("title").toString()
        }catch (e:Exception){}
        try {
            code=intent.getStringExtra("code").toString()
        }catch (e:Exception){}
        viewBinding.top.title.setText(title)
        viewBinding.top.linLeft.setOnClickListener(this)
        // The request runs in the view model's scope, so the WebView is filled only after viewText
        // returns.
        viewModel.viewModelScope.launch {
            var result=viewModel.viewText(code)
            // Only code 0 counts as success; a success with null data still reaches init with a
            // null tMsg.
            if(result.code==0){
                init(result.data?.tMsg)
            }else{
                toasterr(result.msg)
            }
        }
    }

    fun init(tMsg:String?){
        // JavaScript and DOM storage are enabled so scripts inside the returned HTML can run and
        // keep state while the page is open.
        viewBinding.webview.settings.javaScriptEnabled = true
        viewBinding.webview.settings.allowFileAccess = false // 不允许访问文件
        viewBinding.webview.settings.pluginState = WebSettings.PluginState.ON
        viewBinding.webview.settings.domStorageEnabled = true
        viewBinding.webview.settings.allowContentAccess = true
        viewBinding.webview.settings.loadsImagesAutomatically = true
        // Both file-URL settings exist only from API 16, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            viewBinding.webview.settings.allowFileAccessFromFileURLs = false
            viewBinding.webview.settings.allowUniversalAccessFromFileURLs = false
        }
        viewBinding.webview.settings.javaScriptCanOpenWindowsAutomatically=true

        // The client is attached before loading so it is in place for the page's first script
        // callbacks.
        viewBinding.webview.setWebChromeClient(WebChromeClient())
        // A missing tMsg shows an empty page. The null base URL means relative links and images
        // in the HTML do not resolve against any site.
        viewBinding.webview.loadDataWithBaseURL(null,tMsg ?: "","text/html","UTF-8",null)
    }
}
