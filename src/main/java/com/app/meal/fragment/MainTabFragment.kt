/*
 * Hosts two image buttons behind a login check: clicks are handled by widgetClick, which first
 * shows a login prompt when HttpUtils.TOKEN is blank. For img_zmy it checks camera and storage
 * permissions (plus all-files access on Android 11 and later). If they are missing, it shows an
 * explanatory popup and then a PermissionX request; otherwise it opens MealAct. img_open opens
 * UndoMealAct directly. requestSystemAlertWindowPermission keeps its TipsPopup in the popup field,
 * so a new prompt replaces an old one instead of stacking on it.
 */
package com.app.meal.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.Utils

import com.app.meal.R
import com.app.meal.activity.LoginPhoneAct
import com.app.meal.activity.MealAct
import com.app.meal.activity.UndoMealAct
import com.app.meal.databinding.FragmentMainTabBinding
import com.app.meal.http.HttpUtils
import com.app.meal.popup.PermissionPopup1
import com.app.meal.popup.TipsPopup
import com.app.meal.popup.TipsPopup.Sel
import com.app.meal.utils.NetworkUtil
import com.app.meal.viewmodel.MainTabViewModel
import com.permissionx.guolindev.PermissionX

class MainTabFragment : BaseVMFragment<MainTabViewModel, FragmentMainTabBinding>() {

    override fun initParms(parms: Bundle?) {
    }

    override  fun initData() {
        // Both images share the fragment as listener; widgetClick's when on v?.id is what
        // separates img_zmy from img_open.
        viewBinding!!.imgZmy.setOnClickListener(this)
        viewBinding!!.imgOpen.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Holds only the overlay prompt; showLogin builds its own local popup and never touches this
     * field.
     */
    var popup: TipsPopup? = null
    fun requestSystemAlertWindowPermission(
        context: Context?
    ) {
        // Closes any prompt left from an earlier call before the field is overwritten, so at most
        // one overlay prompt from this field stays open.
        if (popup != null) {
            popup!!.dismiss()
        }
        // The counter rises on every call, including when the permission is already granted or the
        // device is below Android 6.0 and nothing is shown.
        NetworkUtil.overlayPermissionChecks++
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //背景说明
            //Android 6.0  SYSTEM_ALERT_WINDOW 文档介绍 特殊的权限需要你在manifest 里面申请  并且 不能像其他权限一样 弹出系统框让用户去选择-----------
            //此时是true表示有悬浮权限，false表示没有悬浮权限----------------  所以需要引导用户开启
            //Secure settings Allow an application to draw on top of other applications.
            val isGranted = Settings.canDrawOverlays(requireActivity().applicationContext)
            // Below Android 6.0 this branch is never reached, so no prompt appears there.
            if (!isGranted) {
                //没有悬浮权限
                popup = TipsPopup(getMContext())
                popup!!.setPopupGravity(Gravity.CENTER)
                popup!!.showPopupWindow()
                popup!!.title =
                    "是否允许" + resources.getString(R.string.app_name) + "获取此设备的悬浮框权限,用于展示推送的聊天消息等场景中"
                popup!!.setLeftTitle("禁止")
                popup!!.setRightTitle("允许")
                popup!!.setSel(object : Sel {
                    override fun sure() {
                        //引导用户至设置页手动打开悬浮窗口权限
                        val intent = Intent()
                        // This string is the value of
                        // Settings.ACTION_APPLICATION_DETAILS_SETTINGS; with the package Uri below
                        // it opens this app's own details page.
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                        // With a null context no settings page opens, but the popup is still
                        // dismissed.
                        context?.startActivity(intent)
                        popup?.dismiss()
                    }

                })
            }
        }
    }

     override  fun widgetClick(v: View?) {
         // TextUtils.isEmpty is true for both a null and a zero-length token, so either case stops
         // here before any view id is checked.
         if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
             showLogin()
             return
         }

         when(v?.id){
             R.id.img_zmy -> {
                 // The initial true is always replaced by one of the two branches below.
                 var granted=true
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                     //安卓11以上的特殊处理
                     granted = if (Environment.isExternalStorageManager()) {
                         Utils.hasPermissions(mContext!!, "android.permission.CAMERA",
                             "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                     } else {
                         false
                     }
                 }else{
                     granted = Utils.hasPermissions(mContext!!, "android.permission.CAMERA",
                         "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                 }
                 if (!granted) {
                     val permissionPopup = PermissionPopup1(getMContext())
                     permissionPopup.setPopupGravity(Gravity.TOP)
                     permissionPopup.showPopupWindow()
                     permissionPopup.setTitle("请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限")
                     permissionPopup.setCount("我们需要获取您设备的相机、存储录音、功能，用于图片、视频文件发布、信息保存上传场景中")

                     permissionPopup.setOnSure(object : PermissionPopup1.OnSure {
                         override fun sure() {
                             permissionPopup.dismiss()
                         }
                     })
                     // The system dialog is requested while the popup is still showing, so it
                     // explains the request alongside it.
                     PermissionX.init(this)
                         .permissions("android.permission.CAMERA",
                             "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                         .request { allGranted, grantedList, deniedList ->
                             Log.i("test22","onDenied")

                             // The popup is closed whatever the outcome, including when some
                             // permissions are denied.
                             permissionPopup.dismiss()
                             // Any denial ends the flow with nothing more; on success MealAct is
                             // not started from here, so the user has to tap again to reach it.
                             if (allGranted) {
                                 // Below Android 11 a full grant needs no further step.
                                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                     //安卓11以上的特殊处理
                                     if (!Environment.isExternalStorageManager()) {
                                         // 所有文件访问权限,去申请,申请完回到app界面会执行 onResume()
                                         val intent =
                                             Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                         intent.data =
                                             Uri.parse("package:" + AppUtils.getPackageName(mContext))
                                         // Request code 100 identifies this settings launch in any
                                         // result callback.
                                         startActivityForResult(intent, 100)
                                     }
                                 }

                             }
                         }
                 } else {
                     // Reached only when every required permission was already in place at tap
                     // time.
                     _startActivity(MealAct::class.java)
                 }
            }
             R.id.img_open -> {
                 _startActivity(UndoMealAct::class.java)
             }
        }
    }

    /**
     * Confirming opens the phone login screen and closes the prompt; no left-button action is set
     * here.
     */
    fun showLogin(){
        val popup = TipsPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.title = "您还未登录，请先登录"
        popup.setSel(object : Sel {
            override fun sure() {
                _startActivity(LoginPhoneAct::class.java)
                popup.dismiss()
            }
        })
    }
    companion object {

        @JvmStatic
        fun newInstance(): MainTabFragment {
            return MainTabFragment()
        }
    }
}
