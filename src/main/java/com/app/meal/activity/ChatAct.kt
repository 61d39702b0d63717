/*
 * Runs the chat screen. It sets up the header, places a ChatFragment that receives the same
 * ChatInfoBean through its arguments, and asks the view model for the peer's display name and
 * block status. doBusiness and the later requests all read info, which initParms takes from the
 * incoming bundle. The header menu opens a popup that either blocks the peer or renames them, and
 * each request runs in viewModelScope before its result is written back to info and the header.
 * The shared NetworkUtil flags intoChat and black are set while the screen lives, and intoChat is
 * cleared again in onDestroy.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.app.meal.R
import com.app.meal.component.TUIChatService
import com.app.meal.databinding.ActChatBinding
import com.app.meal.entity.RelationUserInfoEntity
import com.app.meal.entity.RemarksBody
import com.app.meal.fragment.ChatFragment
import com.app.meal.imentity.ChatInfoBean
import com.app.meal.popup.DelPopup
import com.app.meal.popup.EditRemarkPopup
import com.app.meal.utils.NetworkUtil
import com.app.meal.viewmodel.ChatViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatAct : BaseVMActivity<ChatViewModel, ActChatBinding>() {
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        initStatusBar(R.color._ffffff)
        // Marks the chat screen as open for other code reading NetworkUtil; onDestroy resets it to
        // false.
        NetworkUtil.intoChat = true
        getViewBinding()!!.linTop.linLeft.setOnClickListener(this)
        getViewBinding()!!.linTop.linRight.setOnClickListener(this)
         getViewBinding()!!.linTop.rightTitle.setOnClickListener {
            _startActivity(ReportAct::class.java)
        }

        val photoUrl=info?.tophoto
        GlideUtils.loadCircle(mContext!!,photoUrl,getViewBinding()!!.linTop.img)
        chatFragment = ChatFragment()
        val bundle=Bundle()
        // The "info" entry is only added when info is non-null, so the fragment may receive an
        // empty bundle.
        info?.let { bundle.putSerializable("info", it) }
        chatFragment?.arguments = bundle
        TUIChatService.getInstance().init()
        val ft = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, accepting that the transaction may be lost on restore.
        ft.replace(R.id.empty_view, chatFragment!!).commitAllowingStateLoss()

        relationUserInfo()
        // black starts at "1" and keeps that value until blackliststatus receives a non-empty
        // status on code 0; a successful block in showpopup sets it to "0".
        NetworkUtil.black="1"
        blackliststatus()
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_right -> {
                showpopup()
            }
        }
    }
private var chatFragment:ChatFragment?=null
    fun relationUserInfo() {
        getViewModel().viewModelScope.launch {
            showProgress()
            val result=getViewModel().relationUserInfo(info!!.to)
            dismissProgress()
            if (result.code==0){
                var dataBean:RelationUserInfoEntity.DataDTO?=result.data
              if (dataBean!=null){
                  info?.toname=dataBean.userName
              }
            }
            // Runs on both success and failure, so on a failed request the header shows whatever
            // toname info already carried.
            getViewBinding().linTop.tvName.text=info?.toname
        }
    }
    fun blackliststatus() {
        getViewModel().viewModelScope.launch {
            val result=getViewModel().blackliststatus(info!!.to)
            if (result.code==0){
                // An empty status string leaves black at the "1" set in doBusiness.
                if (TextUtils.isEmpty(result.data.toString())) return@launch
                NetworkUtil.black=result.data.toString()
            }else{
                // Any non-zero code sends the request again after a pause; the loop ends when the
                // screen is gone, with its view model scope.
                delay(3000)
                blackliststatus()
            }
        }
    }
    fun showpopup(){
        val selPopup=DelPopup(mContext!!)
        selPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        selPopup.showPopupWindow(getViewBinding()!!.linTop.linRight)
        selPopup.setOnDel(object : DelPopup.OnDel {
            override fun del() {
                getViewModel().viewModelScope.launch {
                    showProgress()
                    // Only a code of 0 closes the popup; otherwise the server message is shown and
                    // the popup stays open for another try.
                    val result = getViewModel().blackadd(info!!.to)
                    dismissProgress()
                    if (result.code == 0) {
                        toast("拉黑成功")
                        NetworkUtil.black="0"
                        selPopup.dismiss()
                    }else{
                        toast(result.msg)
                    }
                }
            }
            override fun edit() {
                selPopup.dismiss()
                showRemark()
            }
        })
    }
    fun showRemark() {
        val dialog=EditRemarkPopup(mContext)
        dialog.setPopupGravity(Gravity.CENTER)
        dialog.showPopupWindow()
        dialog.setContent(info?.toname)
        dialog.setSel(object : EditRemarkPopup.Sel {
            override fun sure(str: String) {
                // An empty remark is ignored and the dialog stays open.
                if (TextUtils.isEmpty(str)) return
                getViewModel().viewModelScope.launch {
                    showProgress()

                    val remarksBody=RemarksBody()
                    remarksBody.userCode2=info?.to
                    remarksBody.userName2=str
                    val result=getViewModel().remarks(remarksBody)
                    dismissProgress()
                    if (result.code==0){
                        // The new name is applied locally from the entered text rather than
                        // reloaded from the server.
                        info?.toname=str
                        getViewBinding().linTop.tvName.text= info?.toname
                        dialog.dismiss()
                    }else{
                        toast(result.msg)
                    }
                }

            }
        })
    }
var info: ChatInfoBean? = null
    override fun initParms(parms: Bundle?) {
        try {
            // If the bundle is null, lacks "info" or holds another type, the cast throws, the
            // exception is swallowed and info stays null.
            info= parms?.getSerializable("info") as ChatInfoBean
        }catch (e:Exception){

        }

    }
    /**
     * Compares the touch point with the EditText's bounds in window coordinates, using strict
     * comparisons. For a field at left 0, top 100, 300 wide and 50 high, a touch at y 120 returns
     * false, while one at y 150 (the bottom edge) or y 200 returns true. Any view other than an
     * EditText returns false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)

            val top = location[1]
            val bottom = top + v.getHeight()
            val left = location[0]
            val right = left + v.getWidth()
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // 点击事件发生在输入框内部，不需要隐藏输入法
                false
            } else {
                // 点击事件发生在输入框外部，需要隐藏输入法
                true
            }
        }
        return false
    }

    /**
     * 隐藏输入法
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS asks the input method to hide unless it was shown explicitly by the
            // user.
            manager.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onDestroy() {
        // Cleared before the base teardown so the flag is already false once the screen is gone.
        NetworkUtil.intoChat=false
        super.onDestroy()
    }
}
