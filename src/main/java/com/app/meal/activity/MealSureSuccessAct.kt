/*
 * Shows the meal sign after a successful authorization and lets the user copy it or share an
 * invite link to a WeChat chat. initParms copies three meal values from the launch Bundle into
 * fields. doBusiness sets up the title bar and click listeners, builds the sign text, creates the
 * IWXAPI handle and starts personalInfo. That request fills code and nickname in the background.
 * shareWx reads those two fields and the api handle, so what it sends depends on how far the setup
 * and the request have got.
 */
package com.app.meal.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActMealSureSuccessBinding
import com.app.meal.utils.ShareUtil
import com.app.meal.viewmodel.MyCodeViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

class MealSureSuccessAct : BaseFullscreenVMActivity<MyCodeViewModel, ActMealSureSuccessBinding>(){
    var mealCode = ""
    var mealSign = ""
    /**
     * Only the exact value "0" adds the "(M)" marker to the displayed sign.
     */
    var mealIsm = ""
    var nickname = ""
    /**
     * The user code from personalInfo, sent as parentId in the shared link.
     */
    var code = ""

    /**
     * The back button and tv_share_friends both open MainAct and close this screen, while tv_share
     * starts the WeChat share.
     */
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left->{
                _startActivity(MainAct::class.java)
                finish()
            }
            R.id.tv_share->{
                shareWx()
            }
            R.id.tv_share_friends->{
                _startActivity(MainAct::class.java)
                finish()
            }
        }
    }
    /**
     * Looked up on the first long press and reused after that.
     */
    private var myClipboard: ClipboardManager? = null
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "授权成功"
        // shareWx calls api with a non-null assertion, so sharing relies on this line having run.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false)

        viewBinding.top.title.setTextColor(ContextCompat.getColor(mContext!!,R.color._ffffff))
        viewBinding.top.leftImg.setImageResource(R.mipmap.back_white)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvShare.setOnClickListener(this)
        viewBinding.tvShareFriends.setOnClickListener(this)


        // Long press copies the meal sign to the clipboard
        viewBinding.frame.setOnLongClickListener {
            try {
                if (myClipboard == null) {
                    myClipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
                val myClip =
                    ClipData.newPlainText("text", viewBinding!!.tvContent.text.toString())
                myClipboard!!.setPrimaryClip(myClip)
                showToast(0,"复制成功")
            } catch (e: Exception) {
            }
            // Returning false tells the view that the long press was not consumed.
            false
        }

        var mealismstr = ""
        // An empty or missing mealIsm leaves the sign unchanged.
        if("0".equals(mealIsm)){
            mealismstr = "(M)"
        }
        viewBinding.tvContent.text = mealSign+mealismstr

        // Highlight the trailing "(M)" marker in red
        if(viewBinding.tvContent.text.toString().endsWith("(M)")){
            val spannableString =
                SpannableString(viewBinding.tvContent.text.toString())
            spannableString.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        "#FFFF0000"
                    )
                ),
                spannableString.length - 3,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvContent.text = spannableString
        }

        personalInfo()
    }


    fun personalInfo(){
        // The progress indicator is shown before the suspending call and dismissed once it
        // returns, whatever the result code.
        viewModel?.viewModelScope?.launch {
            showProgress()
            val result = viewModel.personalInfo()
            dismissProgress()
            // Only result code 0 sets code and nickname. Otherwise both stay empty, and a share
            // then sends an empty parentId and name.
            when (result.code) {
                0 -> {
                    code= result.data!!.userCode
                    result.data?.let {
                        nickname= it.userName
                    }
                }
            }
        }
    }
    /**
     * Width and height of the share thumbnail, in pixels.
     */
    private val THUMB_SIZE = 150
    private var api: IWXAPI? = null
    fun shareWx() {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = "https://share.example/wx/#/homePage?userType=1&parentId=$code"
        val msg = WXMediaMessage(webpage)
        msg.title = "您的好友${nickname}正在使用${
            resources.getString(
                R.string.app_name)
        }APP，快来一起使用吧"
        msg.description = ""
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.logo)
        // The logo is scaled to 150 by 150, and only the scaled copy is used after this, so the
        // decoded original is recycled.
        val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        thumb.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("webpage")
        req.message = msg
        // WXSceneSession sends the link to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
        Log.i("test20","shareWx")
    }
    override fun initParms(parms: Bundle?) {
        parms?.run {
            // Missing keys fall back to empty strings, so these fields never become null.
            mealSign = getString("mealSign", "")
            mealCode = getString("mealCode", "")
            mealIsm = getString("mealIsm", "")
        }
    }
}
