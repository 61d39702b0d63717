/*
 * Builds the personal-center screen: a header with avatar, name, age, sex and membership text, a
 * fixed list of service entries, and buttons that open other screens. Login state comes from
 * HttpUtils.TOKEN. When it is empty, the fragment shows the login prompt and clears SharePrefUtil
 * and HttpUtils. Otherwise personalInfo() fetches the profile through MineViewModel and fills the
 * header. initData() sends all clicks to widgetClick and installs the list adapter.
 * onHiddenChanged and onResume then refresh the header, with notShownYet keeping onResume idle
 * until the fragment has been shown through onHiddenChanged once.
 */
package com.app.meal.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.util.Utils
import com.app.meal.MyApplication
import com.app.meal.R
import com.app.meal.activity.AgentAct
import com.app.meal.activity.ApplyErrorAct
import com.app.meal.activity.BlackListAct
import com.app.meal.activity.CollectAct
import com.app.meal.activity.IAmAgentAct
import com.app.meal.activity.LoginPhoneAct
import com.app.meal.activity.MemberAct
import com.app.meal.activity.MessageAct
import com.app.meal.activity.MyFriendsAct
import com.app.meal.activity.MyMealAct
import com.app.meal.activity.PayWebViewAct
import com.app.meal.activity.RecommendCodeAct
import com.app.meal.activity.SettingAct
import com.app.meal.activity.SignInAct
import com.app.meal.activity.UpdateInfoAct
import com.app.meal.databinding.FragmentMineBinding
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.entity.ScFrameUserVipApplyviewEntity
import com.app.meal.entity.ServiceBean
import com.app.meal.http.HttpUtils
import com.app.meal.popup.TipsPopup
import com.app.meal.viewmodel.MineViewModel
import kotlinx.coroutines.launch
import socket.WebSocketManager
import java.text.SimpleDateFormat

class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Created by setadapter and attached to recyclerview; each call to setadapter replaces it with
     * a new adapter over the given list.
     */
    private var adapter: CommonAdapter<ServiceBean>? = null
    /**
     * Set to true only when personalInfo() gets code 0, and back to false by the empty-token
     * branches and by code 501. widgetClick reads it to decide whether tv_login1 logs in or asks
     * to log out.
     */
    var login = false
    /**
     * Holds the last name loaded by personalInfo(), or an empty string when that name is blank. It
     * is passed as "des" when opening UpdateInfoAct.
     */
    var userName = ""
    override fun initData() {
        viewBinding!!.run {
            top.title.text = "个人中心"
            top.linLeft.visibility = View.GONE
            top.linRight.visibility = View.VISIBLE
            top.rightTitle.text = "设置"

            // Each listener is the fragment itself, so these clicks reach widgetClick, which
            // switches on the view id.
            linSignIn.setOnClickListener(this@MineFragment)
            linDly.setOnClickListener(this@MineFragment)
            linMessage.setOnClickListener(this@MineFragment)
            top.linRight.setOnClickListener(this@MineFragment)
            linInfo.setOnClickListener(this@MineFragment)
            tvLookMember.setOnClickListener(this@MineFragment)
            tvLogin1.setOnClickListener(this@MineFragment)
            // The default avatar stays in place until personalInfo() loads userHeader.
            GlideUtils.loadCircle(mContext, R.drawable.default_avatar, imgHead)
             // Rows appear in insertion order, not id order. The ids, not the positions, pick the
             // destination in the click handler built by setadapter.
             val  list=ArrayList<ServiceBean>()
            list.add(ServiceBean(0,"我的好友",R.mipmap.my_hy))
            list.add(ServiceBean(4,"我的黑名单",R.drawable.ic_my_hmd))
            list.add(ServiceBean(1,"我的收藏",R.mipmap.my_sc))
            list.add(ServiceBean(2,"我的密语",R.mipmap.my_my))
            setadapter(list)
        }

    }



    /**
     * Builds a new CommonAdapter over the given list and a fresh LinearLayoutManager on every
     * call. convert binds each row's icon and title and attaches that row's click listener.
     */
    fun setadapter(listbean :ArrayList<ServiceBean>){
        adapter=object : CommonAdapter<ServiceBean>(mContext, R.layout.item_service,listbean) {
            override fun convert(holder: ViewHolder?, t: ServiceBean?) {
                val view=holder!!.getView<ImageView>(R.id.image)
                view.setImageResource(t!!.res_id)
                holder.setText(R.id.tv_title,t.title)
                holder.itemView.setOnClickListener {
                    // Dispatches on ServiceBean.id, so reordering the list does not change where a
                    // row leads. An id with no branch does nothing.
                    when(t.id){
                        0->{
                            _startActivity(MyFriendsAct::class.java)
                        }
                        1->{
                            _startActivity(CollectAct::class.java)
                        }

                        2->{
                            _startActivity(MyMealAct::class.java)
                        }
                        3->  _startActivity(RecommendCodeAct::class.java)
                        4->{
                            _startActivity(BlackListAct::class.java)
                        }
                        5-> {
                            // Returns early with a toast when the package check fails, so the web
                            // screen opens only if that app is installed.
                            if (!isWeChatInstalled()){
                                toast("微信未安装，请先安装微信")
                                return@setOnClickListener
                            }
                            // PayWebViewAct receives its page title and address through the
                            // "title" and "url" extras.
                            val intent = Intent(mContext ,PayWebViewAct::class.java)
                            intent.putExtra("title", "客服")
                            intent.putExtra("url", "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER")
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        viewBinding!!.recyclerview.layoutManager=LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter=adapter
    }



    override fun initParms(parms: Bundle?) {
    }

    /**
     * Runs when the fragment is shown or hidden with show/hide. On show, it clears notShownYet so
     * later onResume calls also refresh, then either resets to the logged-out layout or reloads
     * the profile.
     */
    override fun onHiddenChanged(hidden: Boolean) {

        super.onHiddenChanged(hidden)
        if (!hidden) {
            notShownYet = false
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                login = false
                gone(viewBinding!!.linUserInfo)
                visible(viewBinding!!.tvLogin)
                viewBinding!!.tvLogin1.text = "登录账号"
                visible(viewBinding!!.tvLogin1)
                // Besides resetting the views, the logged-out branch wipes stored preferences and
                // HttpUtils state each time the fragment is shown without a token.
                SharePrefUtil.clear(mContext)
                HttpUtils.clear()
            } else {
                personalInfo()
            }
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     * requireActivity() throws if the fragment is not attached.
     */
    fun isWeChatInstalled():Boolean {
        val packageManager = requireActivity().packageManager
        return try {
            packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    /**
     * Starts true, so onResume does no work until onHiddenChanged(false) has run once.
     */
    var notShownYet=true
    /**
     * Repeats the onHiddenChanged check so the header is refreshed when returning from activities
     * such as LoginPhoneAct or UpdateInfoAct.
     */
    override fun onResume() {
        super.onResume()
        if (!notShownYet){
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                login = false
                gone(viewBinding!!.linUserInfo)
                visible(viewBinding!!.tvLogin)
                viewBinding!!.tvLogin1.text = "登录账号"
                visible(viewBinding!!.tvLogin1)
                SharePrefUtil.clear(mContext)
                HttpUtils.clear()
            } else {
                personalInfo()
            }
        }
    }
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.tv_login1 -> {
                // When login is false, this opens the login screen. When it is true, it opens a
                // confirmation popup instead.
                if (!login) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    val popup = TipsPopup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    // The popup is shown first and its texts are set afterwards.
                    popup.showPopupWindow()
                    popup.setTitle("确认退出账号吗?")
                    popup.setLeftTitle("取消")

                    // sure() dismisses the popup at once. The clearing and the jump to login
                    // happen later, after a diskIO task posts back to the main thread. If
                    // mAppExecutors or either executor is null, the safe calls skip the whole
                    // logout.
                    popup.setSel(object : TipsPopup.Sel {
                        override fun sure() {
                            MyApplication.instance.mAppExecutors?.diskIO()?.execute {
                                // 切回主线程清除登录信息并跳转登录页
                                MyApplication.instance.mAppExecutors?.mainThread()?.execute {
                                    SharePrefUtil.clear(mContext)
                                    HttpUtils.clear()
                                    // The socket is disconnected after the token is cleared.
                                    WebSocketManager.getInstance().disconnect()
                                    _startActivity(LoginPhoneAct::class.java)
                                }
                            }
                            popup.dismiss()
                        }
                    })
                }
            }
            // Like the other guarded entries below, this sends the user to LoginPhoneAct whenever
            // the token is empty.
            R.id.lin_sign_in -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(SignInAct::class.java)
                }
            }
            R.id.lin_info -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    // Opens UpdateInfoAct with state 4 and the current userName as "des", under
                    // request code 2.
                    val bundle = Bundle()
                    bundle.putInt("state", 4)
                    bundle.putString("des", userName)
                    _startActivityForResult(UpdateInfoAct::class.java, bundle, 2)
                }
            }
            R.id.tv_look_member -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MemberAct::class.java)
                }
            }
            R.id.lin_right -> {
                _startActivity(SettingAct::class.java)
            }
            R.id.lin_dly -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    // Picks the next screen from the result. For example, code 0 with applyStatus
                    // "3" opens AgentAct, and code 0 with any other non-blank status opens
                    // ApplyErrorAct. Code 0 with null data or a blank status opens IAmAgentAct,
                    // and so does code 500. Any other code shows result.msg.
                    viewModel!!.viewModelScope.launch {
                        showProgress()
                        val result = viewModel!!.scFrameUserVipApplyview("1")
                        // The progress dialog is closed before branching, so every returned
                        // outcome ends with it dismissed.
                        dismissProgress()
                        if (result.code == 0) {
                            val data = result.data as ScFrameUserVipApplyviewEntity.DataBean?
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.applyStatus)) {
                                    if ("3" == data.applyStatus) {
                                        _startActivity(AgentAct::class.java)
                                    } else {
                                        _startActivity(ApplyErrorAct::class.java)
                                    }
                                } else {
                                    _startActivity(IAmAgentAct::class.java)
                                }
                            } else {
                                _startActivity(IAmAgentAct::class.java)
                            }
                        } else if (result.code == 500) {
                            _startActivity(IAmAgentAct::class.java)
                        } else {
                            toast(result.msg)
                        }
                    }
                }
            }
            R.id.lin_message -> {
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MessageAct::class.java)
                }
            }
            else -> {
            }
        }
    }
    /**
     * Runs in viewModelScope. Code 0 switches to the logged-in layout and fills the header. Code
     * 501 clears stored state and shows the logged-out layout. Any other code leaves the views as
     * they were.
     */
    fun personalInfo() {
        viewModel!!.viewModelScope.launch {
            showProgress()
            val result = viewModel?.personalInfo()
            dismissProgress()
            if (result!!.code == 0) {
                login = true
                viewBinding!!.tvLogin1.text = "退出账号"
                visible(viewBinding!!.linUserInfo)
                gone(viewBinding!!.tvLogin)
                val data = result.data as PersonalInfoEntity.DataBean?
                data?.let {
                    // A blank userHeader is passed to GlideUtils as an empty string.
                    GlideUtils.loadCircle(mContext, if (TextUtils.isEmpty(it.userHeader)) "" else it.userHeader, viewBinding!!.imgHead)
                    viewBinding!!.tvName.text = it.userName
                    userName = if (TextUtils.isEmpty(it.userName)) "" else it.userName
                    // userLevel is parsed with toInt(), which throws on non-numeric text. For
                    // example, "2" shows the VIP badge and the renew label, while "1" or a blank
                    // level shows the join label and the default member text.
                    if (!TextUtils.isEmpty(it.userLevel) && it.userLevel.toInt() > 1) {
                        visible(viewBinding!!.iamgeVip)
                        viewBinding?.tvLookMember?.text = "立即续费"
                        if (!TextUtils.isEmpty(it.expireDate)) {
                            // expireDate must match yyyy-MM-dd, or parse throws. When expireDate
                            // is blank, tvMemberInfo keeps whatever text it had before.
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val time = simpleDateFormat.parse(it.expireDate)
                            viewBinding?.tvMemberInfo?.text = "您的会员将在" + Utils.getTime1(time) + "到期"
                        }
                    } else {
                        gone(viewBinding!!.iamgeVip)
                        viewBinding?.tvLookMember?.text = "开通会员"
                        viewBinding?.tvMemberInfo?.text = "解锁会员享更多权益"
                    }
                    // A blank age is shown as "0".
                    viewBinding!!.tvAge.text = if (TextUtils.isEmpty(it.userAge)) "0" else it.userAge
                    // Only "1" selects the nan_my icon. Any other value, or a blank one, selects
                    // nv_my.
                    if (!TextUtils.isEmpty(it.userSex)) {
                        if ("1" == it.userSex) {
                            viewBinding!!.imageSex.setImageResource(R.mipmap.nan_my)
                        } else {
                            viewBinding!!.imageSex.setImageResource(R.mipmap.nv_my)
                        }
                    } else {
                        viewBinding!!.imageSex.setImageResource(R.mipmap.nv_my)
                    }
                }
            } else if (result.code == 501) {
                // Code 501 gets the same clearing and logged-out layout as the empty-token
                // branches.
                SharePrefUtil.clear(mContext)
                HttpUtils.clear()
                login = false
                gone(viewBinding!!.linUserInfo)
                visible(viewBinding!!.tvLogin)
                viewBinding!!.tvLogin1.text = "登录账号"
                visible(viewBinding!!.tvLogin1)
            }
        }
    }
    /**
     * Returns a new fragment with no arguments. initParms ignores its bundle anyway.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            MineFragment().apply {

            }
    }
}
