/*
 * Shows a text record fetched from the server as an HTML page. doBusiness sets the title and the
 * back button, then starts a coroutine in the view model scope that calls viewText with a fixed
 * key. On code 0 it passes data?.tMsg to init, and on any other code it shows msg as an error
 * toast. init configures the WebView and loads the HTML string into it.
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
import com.app.meal.databinding.ActAboutUsBinding
import com.app.meal.viewmodel.AboutUsViewModel

import kotlinx.coroutines.launch

class AboutUsAct: BaseFullscreenVMActivity<AboutUsViewModel, ActAboutUsBinding>() {
    override fun widgetClick(v: View?) {
        // doBusiness registers only the back button with this listener, so no other id has a
        // branch here.
        when (v?.getId()) {
            R.id.lin_left -> finish()

        }
    }


    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        getViewBinding().top.title.setText("关于我们")
        getViewBinding().top.linLeft.setOnClickListener(this)

        getViewModel().viewModelScope.launch {
            var viewTextBean=getViewModel().viewText("b56ab4c0214b11efb2de00163e24165e")
            // Zero means success. A null data falls through to init as null, which shows an empty
            // page.
            if(viewTextBean.code==0) {
                var data=viewTextBean.data
                init(data?.tMsg)

            }else{
                toasterr(viewTextBean.msg)
            }
        }



    }

    /**
     * Every setting is applied before the load call, so each one takes effect for this page.
     * JavaScript, DOM storage and content access are on, and file access is off.
     */
    fun init(htmlContent:String?){
        getViewBinding().webview.getSettings().setJavaScriptEnabled(true);
        getViewBinding().webview.getSettings().setAllowFileAccess(false);
        getViewBinding().webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        getViewBinding().webview.getSettings().setDomStorageEnabled(true);
        getViewBinding().webview.getSettings().setAllowContentAccess(true);
        getViewBinding().webview.getSettings().setLoadsImagesAutomatically(true)

        // These two setters were added in API 16, so devices older than that skip them.
        if (Build.VERSION.SDK_INT >= 16) {
            getViewBinding().webview.getSettings().setAllowFileAccessFromFileURLs(false);
            getViewBinding().webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        getViewBinding().webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getViewBinding().webview.setWebChromeClient(WebChromeClient())
        // A null base URL loads the string as page data. A response with no text shows an empty
        // page.
        getViewBinding().webview.loadDataWithBaseURL(null,htmlContent ?: "","text/html","UTF-8",null);

    }

    /**
     * This screen reads no launch extras.
     */
    override fun initParms(parms: Bundle?) {
    }
}
