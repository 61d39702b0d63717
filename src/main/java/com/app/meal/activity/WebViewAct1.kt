/*
 * Renders an HTML string, passed in the url extra, into the tvDes text view under a top bar whose
 * title comes from the title extra. doBusiness reads both extras, sets the title and the back
 * listener, then converts the markup with Html.fromHtml so that the tags become text styling
 * instead of showing as literal text.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.app.meal.R
import com.app.meal.databinding.ActHtmlBinding

/**
 * 测试 Html标签效果
 */
class WebViewAct1 : BaseFullscreenVMActivity<NoViewModel, ActHtmlBinding>() {

    /**
     * Both stay empty if reading their extra throws.
     */
    var title = ""
    var html = ""
    var str = "<!--版权声明：试题（含题干、答案、解析）由学科网授权提供，受版权保护-->" +
            "<div class=\\\"qml-stem\\\" data-copyright=\\\"xkw.com-1704955646-105041704416420600-ngDeumvL1cqWm1_Opi2syVv-RnlD6ZX9Vrme9yIVZsKk5DrSr2i9EfHprxZS0uYz\\\">" +
            "<p style=\\\"text-align: left;\\\"><span style=\\\"font-family: 宋体;\\\">—</span><span style=\\\"font-family: \'Times New Roman\';\\\">___________ her name? (<span style=\\\"font-family: \'Times New Roman\'\\\" qml-space-size=\\\"4\\\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>)" +
            "</span>" +
            "</p >" +
            "<p style=\\\"text-align: left;\\\"><span style=\\\"font-family: 宋体;\\\">—</span><span style=\\\"font-family: \'Times New Roman\';\\\">Her name is Lily.</span></p >" +
            "<div class=\\\" qml-og\\\"><table class=\\\"qml-og\\\" style=\\\"width:100%\\\"><tr><td>A.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: \'Times New Roman\';\\\">What’s</span></span></td>" +
            "<td>B.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: \'Times New Roman\';\\\">Who’s</span></span></td>" +
            "<td colspan=\\\"1\\\">C.&nbsp;<span class=\\\"qml-op\\\"><span style=\\\"font-family: \'Times New Roman\';\\\">Where’s</span></span></td>" +
            "</tr></table></div></div>"


    /**
     * The top bar's lin_left view closes the screen; doBusiness registers this activity as its
     * click listener.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }

    override fun initParms(parms: Bundle?) {

    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        try {
            // Adding to "" turns a missing extra into the text "null", not a null value. The same
            // happens with html.
            title = ("" + intent.getStringExtra("title"))
        } catch (e: Exception) {
        }
        try {
            // Despite its key, the url extra is used as markup: it goes straight to Html.fromHtml
            // below.
            html = ("" + intent.getStringExtra("url"))
        } catch (e: Exception) {
        }


        viewBinding.top.title.text = title
        // Clicks reach widgetClick above, which finishes the activity for lin_left.
        viewBinding.top.linLeft.setOnClickListener(this)


        // 创建带有 HTML 代码的 SpannableString

        viewBinding.tvDes.text = Html.fromHtml(html)
    }
}
