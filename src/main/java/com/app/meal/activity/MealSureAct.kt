/*
 * Shows the generated meal sign text, marks it with a red "(M)" when mealIsm is "0", and offers
 * copy, share and edit actions from it. initParms fills mealCode, mealSign and mealIsm from the
 * launching Bundle. doBusiness then renders the text, registers with EventBus and the WeChat API,
 * and starts personalInfo, which fills code and nickname for the WeChat share link and title. The
 * copy and edit buttons pass the three meal values on to ShareFriendsNewAct or MealNextAct. An
 * EditSureEvent posted on EventBus closes the screen, and onDestroy unregisters from EventBus.
 */
package com.app.meal.activity

import android.annotation.SuppressLint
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
import com.app.meal.databinding.ActMealSureBinding
import com.app.meal.event.EditNextEvent
import com.app.meal.event.EditSureEvent
import com.app.meal.utils.ShareUtil
import com.app.meal.viewmodel.MyCodeViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MealSureAct :
    BaseFullscreenVMActivity<MyCodeViewModel, ActMealSureBinding>() {
    /**
     * Fetched on first copy and then reused by both the long-press handler and the share-friends
     * button.
     */
    private var myClipboard: ClipboardManager? = null
    var mealCode: String = ""
    var mealSign: String = ""
    var mealIsm: String = ""

    private var api: IWXAPI? = null
    private val THUMB_SIZE: Int = 150
    /**
     * nickname and code stay empty until personalInfo succeeds, so a share sent before that builds
     * the link with an empty parentId and a title without a name.
     */
    var nickname = ""
    var code = ""
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.tv_share -> {
                shareWx()
            }

            R.id.tv_share_friends -> {
                // Runs in viewModelScope so the 200 ms delay can pass before ShareFriendsNewAct
                // opens; the copy is tried first, and any exception from it is caught so
                // navigation still happens.
                viewModel.viewModelScope.launch {
                    try {
                        if (myClipboard == null) {
                            myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        }

                        val myClip: ClipData = ClipData.newPlainText("text", viewBinding.tvContent.text.toString())
                        myClipboard?.setPrimaryClip(myClip)
                        showToast(0,"已复制到剪切板")
                    } catch (e: Exception) {

                    }
                    delay(200L)
                    val bundle = Bundle()
                    bundle.putString("mealCode", mealCode)
                    bundle.putString("mealSign", mealSign)
                    bundle.putString("mealIsm", mealIsm)
                    startActivity(ShareFriendsNewAct::class.java, bundle)

                }

            }

            R.id.tv_edit -> {
                viewModel.viewModelScope.launch {
                    showProgress()
                    // Posts EditNextEvent first, then keeps the progress dialog up for 300 ms
                    // before opening MealNextAct with the same three meal values.
                    EventBus.getDefault().post(EditNextEvent())
                    delay(300L)
                    dismissProgress()
                    val bundle = Bundle()
                    bundle.putString("mealCode", mealCode)
                    bundle.putString("mealSign", mealSign)
                    bundle.putString("mealIsm", mealIsm)
                    startActivity(MealNextAct::class.java, bundle)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "生成密语"
        // Paired with the unregister in onDestroy; the EditSureEvent handler only receives events
        // while this registration holds.
        EventBus.getDefault().register(this)
        //注册到微信
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false)
        viewBinding.top.title.setTextColor(ContextCompat.getColor(mContext!!, R.color._ffffff))
        viewBinding.top.leftImg.setImageResource(R.mipmap.back_white)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvShare.setOnClickListener(this)
        viewBinding.tvShareFriends.setOnClickListener(this)
        viewBinding.tvEdit.setOnClickListener(this)
        // Copies the same text as the share-friends button; returning false leaves the long click
        // unconsumed.
        viewBinding.frame.setOnLongClickListener {
            try {
                if (myClipboard == null) {
                    myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                }

                val myClip: ClipData = ClipData.newPlainText("text", viewBinding.tvContent.text.toString())
                myClipboard?.setPrimaryClip(myClip)
                showToast(0,"已复制到剪切板")
            } catch (e: Exception) {

            }
            false
        }
        // mealIsm "0" appends a "(M)" marker, shown in red below
        var text = if ("0".equals(mealIsm)) {
            "(M)"
        } else {
            ""
        }

        viewBinding.tvContent.text = "$mealSign$text"
        // Tests the displayed text rather than mealIsm, so a mealSign that already ends in "(M)"
        // is coloured too. Example: mealSign "abc" with mealIsm "0" gives "abc(M)", length 6, and
        // the span covers indices 3 to 6.
        if (viewBinding.tvContent.text.toString().endsWith("(M)")) {
            val spannableBuilder = SpannableString(viewBinding.tvContent.text.toString())
            spannableBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFF0000")),
                spannableBuilder.length - 3,
                spannableBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvContent.text = spannableBuilder
        }

        personalInfo()
    }

    fun personalInfo() {
        // On result.code 0 the user code and name are stored for shareWx; any other code leaves
        // both unchanged.
        viewModel?.viewModelScope?.launch {
            showProgress()
            val result =
                viewModel.personalInfo()
            dismissProgress()
            if (result.code == 0) {
                code = result.data!!.userCode
                result.data?.let {
                    nickname = it.userName
                }
            }
        }
    }

    /**
     * Builds a WeChat webpage message whose link carries code as parentId. The logo is decoded,
     * scaled to a THUMB_SIZE square (150 by 150), and the full-size bitmap is recycled once the
     * scaled copy exists. ShareUtil.bmpToByteArray then turns the scaled copy into the thumbnail
     * bytes.
     */
    fun shareWx() {
        val webpage: WXWebpageObject = WXWebpageObject()
        webpage.webpageUrl = "https://share.example/wx/#/homePage?userType=1&parentId=$code"
        val msg = WXMediaMessage(webpage)
        msg.title = "您的好友" + nickname + "正在使用"+resources.getString(R.string.app_name)+"APP，快来一起使用吧"
        msg.description = ""
        val bmp = BitmapFactory.decodeResource(this.resources, R.mipmap.logo)
        val thumbBmp =
            Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("webpage")
        req.message = msg
        // Sends to the chat-session scene; the transaction tag comes from
        // ShareUtil.buildTransaction with the "webpage" prefix.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
        Log.i("test20", "shareWx")
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            // Missing keys default to "", so each field stays a non-null String; a null Bundle
            // keeps the initial empty values.
            mealSign = it.getString("mealSign", "")
            mealCode = it.getString("mealCode", "")
            mealIsm = it.getString("mealIsm", "")
        }
    }

    /**
     * Any EditSureEvent posted while this activity is registered finishes it.
     */
    @Subscribe
    fun event(ev: EditSureEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
