/*
 * Shows another user's profile and lets the viewer start a chat with them. initParms reads
 * userCode and nickName from the launch bundle, and doBusiness wires the back and confirm clicks
 * before calling userInfo. userInfo loads the shown user's profile and the viewer's own info,
 * fills the screen, and stores the target's code, photo and name in to, tophoto and toname. The
 * confirm click reads those fields to build a ChatInfoBean for ChatAct. relationUserInfo refreshes
 * the displayed name, and onResume repeats it once to is set.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.app.meal.R
import com.app.meal.databinding.ActProfileInfoBinding
import com.app.meal.imentity.ChatInfoBean
import com.app.meal.viewmodel.ProfileInfoViewModel
import kotlinx.coroutines.launch

class ProfileInfoAct : BaseFullscreenVMActivity<ProfileInfoViewModel, ActProfileInfoBinding>() {
    var userCode:String=""
    var nickName:String=""
    /**
     * Stays empty until userInfo succeeds, and onResume checks this before calling
     * relationUserInfo.
     */
    var to:String=""
    var tophoto:String=""
    var toname:String=""
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure -> {
                viewModel.viewModelScope.launch {
                    showProgress()
                    // Sender fields come from a fresh personalInfo call, so a non-zero code keeps
                    // the user on this screen with no message.
                    val result = viewModel.personalInfo()
                    dismissProgress()
                    if (result.code == 0) {
                        val bean = ChatInfoBean()
                        bean.groupCode = ""
                        // The !! throws if the call reports code 0 but returns no data.
                        bean.from = result.data!!.userCode
                        bean.to = to
                        bean.fromname = result.data.userName
                        bean.fromphoto = if (TextUtils.isEmpty(result.data.userHeader)) "" else result.data.userHeader
                        bean.tophoto = tophoto
                        bean.toname = toname
                        val bundle=Bundle()
                        // The chat screen receives the bean under the key "info".
                        bundle.putSerializable("info",bean)
                        startActivity(ChatAct::class.java,bundle)
                    }
                }
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "个人资料"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        userInfo()
    }
    fun relationUserInfo(){
        viewModel.viewModelScope.launch {
            // The userName returned here overwrites tvUserName, so it can replace a nickName that
            // userInfo set earlier.
            val result = viewModel.relationUserInfo(to)
            if (result.code == 0) {
                val dataDTO = result.data
                dataDTO?.let {
                    viewBinding.tvUserName.text=it.userName
                }
            }
        }
    }
    fun userInfo(){
        viewModel.viewModelScope.launch {
            showProgress()
            val profile = viewModel.userInfo(userCode)
            // Both calls run one after the other in this coroutine, and the progress dialog stays
            // up until both return.
            val personal = viewModel.personalInfo()
            dismissProgress()
            if (profile.code == 0) {
                val dataDTO = profile.data
                dataDTO?.let {
                    //设置图像
                    GlideUtils.loadCircle(mContext,if (TextUtils.isEmpty(it.userHeader)) "" else it.userHeader, viewBinding.imgHead)
                    viewBinding.tvUserName.text = it.userName
                    if (!TextUtils.isEmpty(nickName)) {
                        viewBinding.tvUserName.text = nickName
                    }
                    to = it.userCode
                    tophoto =
                        if (TextUtils.isEmpty(it.userHeader)) "" else it.userHeader
                    toname = if (TextUtils.isEmpty(it.userName)) "" else it.userName
                    if (!TextUtils.isEmpty(it.userLevel)){
                        // Only a level above 1 shows the badge, so "2" shows it and "1" hides it.
                        if ((it.userLevel?.toInt()?:0)>1){
                            viewBinding.imageVip.visible()
                        }else{
                            viewBinding.imageVip.gone()
                        }
                    }else{
                        viewBinding.imageVip.gone()
                    }
                    // Launched after the nickName was applied, so its result may later replace
                    // that name.
                    relationUserInfo()
                    // An empty age is shown as "0".
                    viewBinding.tvAge.text=if (TextUtils.isEmpty(it.userAge)) "0" else it.userAge
                    // Only "1" selects nan_my, and any other value, including null, selects nv_my.
                    if ("1"==it.userSex){
                        viewBinding.imageSex.setImageResource(R.mipmap.nan_my)
                    }else{
                        viewBinding.imageSex.setImageResource(R.mipmap.nv_my)
                    }
                    // Hides the chat button when the profile belongs to the viewer.
                    if (it.userCode == personal.data?.userCode){
                        viewBinding.tvSure.gone()
                    }else{
                        viewBinding.tvSure.visible()
                    }
                }
            } else {
                toasterr(profile.msg)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume to is still empty, because userInfo has not finished yet.
        if (!TextUtils.isEmpty(to)){
            relationUserInfo()
        }
    }
    override fun initParms(parms: Bundle?) {
        parms?.let {
            // Missing keys fall back to "", which leaves nickName unused.
            userCode = it.getString("userCode", "")
            nickName = it.getString("nickName", "")
        }
    }
}
