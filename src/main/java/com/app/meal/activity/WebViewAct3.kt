/*
 * Fetches text for a "url" extra and shows it as styled text in a TextView, following the same
 * flow as WebViewAct2. doBusiness reads the extras, sets the title and back button, then calls
 * GuideViewModel.viewText(url) with a progress indicator around the call. A result code of 0
 * renders data.tMsg through Html.fromHtml; any other code shows result.msg as an error toast.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.app.meal.R
import com.app.meal.databinding.ActHtmlBinding
import com.app.meal.viewmodel.GuideViewModel

import kotlinx.coroutines.launch

class WebViewAct3:BaseFullscreenVMActivity<GuideViewModel, ActHtmlBinding>() {
    var title=""
    var url=""
    var str="<!--版权声明：试题（含题干、答案、解析）由学科网授权提供，受版权保护-->" +
            "<div class=\\\"qml-stem\\\" data-copyright=\\\"xkw.com-1704955646-105041704416420600-ngDeumvL1cqWm1_Opi2syVv-RnlD6ZX9Vrme9yIVZsKk5DrSr2i9EfHprxZS0uYz\\\"><p style=\\\"text-align: left;\\\"><span style=\\\"font-family: 宋体;\\\">—</span><span style=\\\"font-family: 'Times New Roman';\\\">___________ her name? (<span style=\\\"font-family: 'Times New Roman'\\\" qml-space-size=\\\"4\\\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>)</span></p ><p style=\\\"text-align: left;\\\"><span style=\\\"font-family: 宋体;\\\">—</span><span style=\\\"font-family: 'Times New Roman';\\\">Her name is Lily.</span></p ><div class=\\\" qml-og\\\"><table class=\\\"qml-og\\\" style=\\\"width:100%\\\"><tr><td>A.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">What’s</span></span></td><td>B.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">Who’s</span></span></td><td colspan=\\\"1\\\">C.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: 'Times New Roman';\\\">Where’s</span></span></td></tr></table></div></div>"
    override fun initParms(parms: Bundle?) {
    }
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left->{
                finish()
            }
        }
    }
    override fun doBusiness(mContext: Context) {
        try {
            // As in WebViewAct2, a missing extra becomes the text "null" through Kotlin's
            // null-safe toString.
            title=intent.getStringExtra("title").toString()
        }catch (e:Exception){}
        try {
            url=intent.getStringExtra("url").toString()
        }catch (e:Exception){}
        viewBinding.top.title.setText(title)
        viewBinding.top.linLeft.setOnClickListener(this)
        // Here the status bar styling is applied after the views are bound, the reverse of
        // WebViewAct2's order.
        changeStatusBarTextImgColor(true)

        viewModel.viewModelScope.launch {
           // The progress indicator is dismissed right after viewText returns, so it closes on
           // both the success and the error path.
           showProgress()
           val result=viewModel.viewText(url)
            dismissProgress()
            if(result.code==0){
                // Html.fromHtml turns only the tags a TextView span supports into formatting;
                // layout such as tables is not laid out as it would be in a browser.
                viewBinding.tvDes.setText(Html.fromHtml(result.data?.tMsg))
            }else{
                toasterr(result.msg)
            }
        }
    }

}
