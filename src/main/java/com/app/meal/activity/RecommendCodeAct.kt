/*
 * Shows the user's recommend code as a QR image and lets them share it as a WeChat link.
 * doBusiness wires the click listeners, creates the WeChat API object, then loads personal info
 * through the view model. On success, the code and nickname are stored in fields, the profile
 * views are filled in, and the QR image is drawn. shareWx reads the same fields, so a share before
 * the load finishes sends an empty code and nickname.
 */
package com.app.meal.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.app.meal.R
import com.app.meal.databinding.ActRecommendCodeBinding
import com.app.meal.utils.ShareUtil
import com.app.meal.viewmodel.MyCodeViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

/**
 * 推荐码
 */
class RecommendCodeAct:BaseFullscreenVMActivity<MyCodeViewModel, ActRecommendCodeBinding>() {
    /**
     * Set in doBusiness; shareWx dereferences it with !!, so doBusiness must run first.
     */
    private var api: IWXAPI? = null
    /**
     * Side length in pixels of the square share thumbnail: the logo is scaled to 150x150.
     */
    private val THUMB_SIZE = 150
    var nickname:String = ""
    var code:String = ""
    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_left -> finish()
            R.id.tv_share -> {
                shareWx()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "推荐码"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvShare.setOnClickListener(this)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        personalInfo()
    }

    fun personalInfo(){
        viewModel?.viewModelScope?.launch {
            showProgress()
            val result = viewModel!!.personalInfo()
            dismissProgress()
            // Only result code 0 updates the fields and views; any other code leaves the screen as
            // it was.
            if (result.code == 0) {
                code = result.data!!.userCode
                result.data?.apply {
                    nickname = userName
                    GlideUtils.loadCircle(mContext, if(TextUtils.isEmpty(userHeader)) "" else userHeader, viewBinding.imgHead)
                    viewBinding.tvNickname.text = userName
                    // The VIP badge shows only for a level above 1: "2" shows it, while "1" or an
                    // empty level hides it. A non-numeric level would throw from toInt.
                    if(!TextUtils.isEmpty(userLevel) && userLevel.toInt() > 1){
                        visible(viewBinding.imageVip)
                    }else{
                        gone(viewBinding.imageVip)
                    }
                }
                // Called after code is assigned, so the QR link carries the loaded code.
                QRCodeBitmap()
            }
        }
    }

    fun QRCodeBitmap(){
        viewBinding.imgCode.setImageBitmap(Utils.createQRCodeBitmap("https://app.example/h5/#/pages/index/register?userType=1&parentId=" + code, 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE))
    }

    fun shareWx() {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = "https://app.example/h5/#/pages/index/register?userType=1&parentId=" + code
        val msg = WXMediaMessage(webpage)
        msg.title = "您的好友${nickname}正在使用${resources.getString(R.string.app_name)}APP，快来一起使用吧"
        msg.description = ""
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.logo)
        // The scaled copy is made before the original is recycled, since the original is only
        // needed as the scaling source.
        val thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        thumb.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("webpage")
        req.message = msg
        // WXSceneSession sends the link to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
        Log.i("test20", "shareWx")
    }
}
