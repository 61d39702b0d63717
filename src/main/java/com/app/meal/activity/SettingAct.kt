/*
 * Settings screen that shows and edits the user's profile (avatar, name, age, sex), a notice
 * switch, the cache size, a password-locked mode and the app version. doBusiness wires the clicks
 * and loads the notice setting and the profile. The profile fields are held in private strings
 * that save() always sends together, so each edit resends every other field as personalInfo() last
 * loaded it. An avatar change runs checkCameraPermissions, then selHead, then
 * viewModel.uploadfile, then the uploadFileEntityLiveData observer, which calls save(). onResume
 * refreshes the mode row and the exit button, and reloads the profile after a phone change.
 */
package com.app.meal.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.dialog.MessageButDialog
import cn.pk.mylibrary.popup.WheelViewPopup
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.DataCleanManager
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.SwitchButton
import com.app.meal.R
import com.app.meal.databinding.ActSettingBinding
import com.app.meal.engine.GlideEngine
import com.app.meal.entity.FrameConfigsaveBody
import com.app.meal.entity.ModeEntity
import com.app.meal.entity.SaveBody
import com.app.meal.http.Constant
import com.app.meal.http.HttpUtils
import com.app.meal.popup.EditPopup
import com.app.meal.popup.PermissionPopup1
import com.app.meal.popup.SignOffPopup
import com.app.meal.viewmodel.SettingViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingAct : BaseFullscreenVMActivity<SettingViewModel, ActSettingBinding>() {
    var signOffPopup: SignOffPopup? = null
    private var butDialog: MessageButDialog? = null
    private var clearhandler: Handler? = null
    /**
     * Set when the phone-update screen opens; onResume clears it and reloads the profile once, so
     * the masked number is refreshed on return.
     */
    var intoPhone = false


    var message_state = 0;

    private var wheelViewPopup: WheelViewPopup? = null
    private val editRequestCode = 10
    private val reloadRequestCode = 11
    var total = ""

    /**
     * Cached profile values, empty until personalInfo() returns. Local edits change one of them
     * and then call save(), which sends all of them, so the fields that were not edited keep their
     * loaded values.
     */
    private var userSex: String = ""
    private var userPhoto: String = ""
    private var userAge: String = ""
    private var userName: String = ""
    /**
     * personalInfo() overwrites this only when the server sends a non-empty value, so an empty
     * reply keeps the previous code.
     */
    private var viewCode: String = ""
    /**
     * "1" when the notice switch is on, "0" when it is off; it is sent by configSave().
     */
    private var noticeTask: String = ""
    override fun initParms(parms: Bundle?) {

    }


    /**
     * Receives clicks only from the views that doBusiness registers with this activity as the
     * listener; the linYs and linMode rows use their own lambdas instead.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.lin_head -> {
                checkCameraPermissions()

            }

            R.id.lin_about -> {
                _startActivity(AboutUsAct::class.java)
            }

            R.id.lin_sex -> {
                showWheelview()
            }

            R.id.lin_nickname -> {
                // Name and age open the same editor; "des" carries the current cached value, and
                // the result comes back through onActivityResult under editRequestCode.
                val bundle = Bundle()
                bundle.putInt("state", 0)
                bundle.putString("des", userName)
                _startActivityForResult(UpdateInfoAct::class.java, bundle, editRequestCode)
            }

            R.id.lin_age -> {
                val bundle = Bundle()
                bundle.putInt("state", 1)
                bundle.putString("des", userAge)
                _startActivityForResult(UpdateInfoAct::class.java, bundle, editRequestCode)
            }

            R.id.lin_update_phone -> {
                // Flag read by onResume, because UpdatePhoneAct is started without a result code.
                intoPhone = true
                _startActivity(UpdatePhoneAct::class.java)
            }

            R.id.lin_update_password -> {
                _startActivity(UpdatePasswordAct::class.java)
            }


            R.id.lin_clear -> {
                // Any earlier dialog is dismissed and dropped first, so only one is shown and the
                // click listener is bound to the new instance.
                if (null != butDialog) {
                    butDialog!!.dismiss()
                    butDialog = null
                }
                butDialog = MessageButDialog("提示", "是否清除缓存？", true)
                butDialog!!.show(supportFragmentManager, "butDialog")
                butDialog!!.setOnMessageClick(object : MessageButDialog.OnMessageClick {

                    override fun go() {
                        if (null != butDialog) {
                            butDialog!!.dismiss()
                        }
                        showProgress()
                        // Pending refreshes from an earlier clear are removed, so two delayed
                        // callbacks cannot both run dismissProgress and setSize.
                        if (null != clearhandler) {
                            clearhandler!!.removeCallbacksAndMessages(null)
                        }
                        if (null == clearhandler) {
                            clearhandler = Handler()
                        }
                        // The size label is re-read after a fixed 4000 ms delay rather than on a
                        // completion signal, and the progress indicator stays up for that whole
                        // time.
                        DataCleanManager.clearAllCache(mContext)
                        clearhandler!!.postDelayed({
                            dismissProgress()
                            setSize()
                        }, 4000)
                    }
                })
            }

            R.id.tv_exit -> {
                _startActivity(LogoutAct::class.java)
            }
        }
    }


    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "设置"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linHead.setOnClickListener(this)
        viewBinding.linClear.setOnClickListener(this)
        viewBinding.linAbout.setOnClickListener(this)
        viewBinding.linSex.setOnClickListener(this)
        viewBinding.linNickname.setOnClickListener(this)
        viewBinding.linAge.setOnClickListener(this)
        viewBinding.linUpdatePassword.setOnClickListener(this)
        viewBinding.linUpdatePhone.setOnClickListener(this)
        viewBinding.tvExit.setOnClickListener(this)

        // The privacy row uses its own listener and bypasses widgetClick; it passes an opaque id
        // as "url" and an empty title.
        viewBinding.linYs.setOnClickListener {
            val params = Bundle()
            params.putString("url", "0129045c214711efb2de00163e24165e")
            params.putString("title", "")
            startActivity(WebViewAct3::class.java, params)
        }


        // Shows the cache size once at startup; it is shown again only after a cache clear.
        setSize()
        viewBinding.tvVerison.text = "当前版本" + AppUtils.getVersionName(mContext)
        // Handles each upload result. Any non-null result hides the progress shown in selHead.
        // With code 0 and data, the new url becomes userPhoto, the avatar is redrawn and save()
        // persists it along with the other fields. With null data nothing changes, and a non-zero
        // code shows msg.
        this.viewModel?.uploadFileEntityLiveData?.observe(this) {
            if (null != it) {
                dismissProgress()
                val entity = it
                if (entity.code == 0) {
                    if (entity.data != null) {
                        userPhoto = entity.data!!.url
                        if (!TextUtils.isEmpty(userPhoto)) {
                            GlideUtils.loadCircle(
                                mContext,
                                userPhoto,
                                viewBinding?.imgHead
                            )
                        }
                        save()
                    }
                } else {
                    showToast(0, entity.msg)
                }
            }
        }
        // Each toggle stores "1" or "0" and saves it right away through configSave().
        viewBinding.switchButton.setOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                noticeTask = if (isChecked) {
                    "1"
                } else {
                    "0"
                }
                configSave()
            }
        })

        // Reads the stored notice setting; the switch is updated only for code 0 with non-null
        // data, otherwise it keeps its layout state.
        viewModel.viewModelScope.launch {
            val responseResult = viewModel.frameConfigview2()
            if (responseResult.code == 0) {
                if (null != responseResult.data) {
                    noticeTask = responseResult.data!!.noticeTask
                    viewBinding.switchButton.setChecked("1" == noticeTask)

                }
            }
        }
        personalInfo()
    }


    /**
     * Sends only noticeTask. The response is ignored, so the switch keeps the user's choice even
     * if the save fails.
     */
    fun configSave() {
        viewModel.viewModelScope.launch {
            showProgress()
            val body = FrameConfigsaveBody()
            body.noticeTask = noticeTask
            viewModel.frameConfigsave(body)
            dismissProgress()
        }
    }


    /**
     * Both the name and age editors use editRequestCode. The "state" extra tells them apart: 0 is the
     * name and 1 is the age. An empty or missing "data" string leaves the field unchanged and
     * skips save().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (AppCompatActivity.RESULT_OK == resultCode) {
            if (editRequestCode == requestCode) {
                // getIntExtra defaults to 0, so a result without a "state" extra is handled as a
                // name edit.
                val state = data?.getIntExtra("state", 0)
                if (state != null && state == 0) {
                    val s = data?.getStringExtra("data")
                    if (!TextUtils.isEmpty(s)) {
                        viewBinding.tvName.text = s
                        userName = s!!
                        save()
                    }
                }

                if (state != null && state == 1) {
                    val s = data?.getStringExtra("data")
                    if (!TextUtils.isEmpty(s)) {
                        viewBinding.tvAge.text = s
                        userAge = s!!
                        save()
                    }
                }

            }

            // Reloads the profile from the server instead of applying values from the returned
            // Intent.
            if (reloadRequestCode == requestCode) {
                personalInfo()
            }
        }
    }

    /**
     * Countdown for the verification-code button. Each message carries the seconds left in arg1
     * and posts a copy with arg1 - 1 one second later, so the chain ends by itself when arg1
     * reaches 0 and the button is re-enabled. It dereferences signOffPopup, so that popup must be
     * set before any message arrives.
     */
    public var myhandler: Handler = object : Handler() {

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == Constant.COUNTDOWN_TIME_CODE) {
                val time = msg.arg1
                if (time <= 0) {
                    signOffPopup!!.tv_yzm.text = "发送验证码"
                    signOffPopup!!.tv_yzm.isEnabled = true
                    signOffPopup!!.tv_yzm.setBackgroundResource(R.drawable.shape_485ee1_y)
                } else {
                    signOffPopup!!.tv_yzm.text = "" + time + "s 后重新获取"
                    signOffPopup!!.tv_yzm.isEnabled = false
                    val message = Message.obtain()
                    message.what = Constant.COUNTDOWN_TIME_CODE
                    message.arg1 = time - 1
                    sendMessageDelayed(
                        message,
                        (1000 * 1).toLong()
                    )

                }
            }
        }
    }

    /**
     * Clears any running countdown and starts a new chain with Constant.total_time after one
     * second. The button is disabled and greyed at once, but its text changes only at the first
     * tick. For a start value of 3, it shows 3s, 2s and 1s one second apart, and it resets to its
     * send label about four seconds after the call.
     */
    fun sendYzm() {
        if (null != myhandler) {
            myhandler.removeCallbacksAndMessages(null)
        }
        val msg = Message.obtain()
        msg.what = Constant.COUNTDOWN_TIME_CODE
        msg.arg1 = Constant.total_time
        myhandler?.sendMessageDelayed(
            msg,
            (1000 * 1).toLong()
        )
        signOffPopup!!.tv_yzm.isEnabled = false
        signOffPopup!!.tv_yzm.setBackgroundResource(R.drawable.shape_h_y)
    }


    /**
     * setMode runs on every resume, so the mode label is correct after returning from ModeAct.
     */
    override fun onResume() {
        super.onResume()
        setMode()

        if (intoPhone) {
            intoPhone = false
            personalInfo()
        }

        // The exit entry is shown only while HttpUtils.TOKEN is non-empty.
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            gone(viewBinding.tvExit)
        } else {
            visible(viewBinding.tvExit)
        }


    }

    /**
     * Loads the stored mode. When its state is 1, the label shows it as on, and tapping the row
     * asks for the password. The correct password stores state 0 with the same password, waits 500
     * ms and calls setMode again to refresh the label and the click action. For any other state or
     * a null entity, the row opens ModeAct. Each call replaces the previous click listener.
     */
    fun setMode() {
        viewModel.viewModelScope.launch {
            val entity = viewModel.loadMode()
            if (entity != null && entity.state == 1) {
                viewBinding.tvMode.text = "已开启"
                viewBinding.linMode.setOnClickListener {
                    val popup = EditPopup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.setSel(object : EditPopup.Sel {
                        override fun sure(str: String) {
                            if (TextUtils.isEmpty(str)) {
                                toasterr("请输入密码")
                                return
                            }
                            // Exact, case-sensitive comparison with the password stored in the
                            // entity.
                            if (str.equals(entity.password)) {
                                popup.dismiss()
                                viewModel.viewModelScope.launch {
                                    val modeEntity = ModeEntity()
                                    modeEntity.state = 0
                                    modeEntity.password = entity.password
                                    viewModel.insertMode(modeEntity)
                                    toast("关闭青少年模式成功")
                                    // Short pause after the insert before setMode reads the mode
                                    // back.
                                    delay(500)
                                    setMode()
                                }
                            } else {
                                toasterr("密码错误")
                            }

                        }
                    })
                }
            } else {
                viewBinding.tvMode.text = "未开启"
                viewBinding.linMode.setOnClickListener {
                    _startActivity(ModeAct::class.java)
                }
            }
        }
    }

    /**
     * Runs on create, on resume after a phone change and on a reload result. Only code 0 with
     * non-null data updates the caches and views; on failure the previous values stay on screen.
     */
    fun personalInfo() {
        //获取用户信息
        viewModel.viewModelScope.launch {
            showProgress()
            val responseResult = viewModel.personalInfo()
            dismissProgress()
            if (responseResult.code == 0) {
                if (null != responseResult.data) {
                    if (!TextUtils.isEmpty(responseResult.data.viewCode)) {
                        viewCode = responseResult.data.viewCode
                    }
                    GlideUtils.loadCircle(
                        mContext,
                        if (TextUtils.isEmpty(responseResult.data.userHeader)) "" else responseResult.data.userHeader,
                        viewBinding.imgHead
                    )

                    // Empty header, age and sex values are stored as "", so save() never sends a
                    // blank value it received for these fields.
                    userPhoto =
                        if (TextUtils.isEmpty(responseResult.data.userHeader)) "" else responseResult.data.userHeader

                    // Unlike the fields around it, the name is taken as it comes, without the
                    // empty check.
                    userName = responseResult.data.userName

                    userAge =
                        if (TextUtils.isEmpty(responseResult.data.userAge)) "" else responseResult.data.userAge

                    userSex =
                        if (TextUtils.isEmpty(responseResult.data.userSex)) "" else responseResult.data.userSex

                    viewBinding.tvName.text = responseResult.data.userName
                    // Masks numbers longer than six characters as the first 3 characters, then
                    // "****", then the last 4: "13812345678" becomes "138****5678". Shorter or
                    // empty numbers leave the previous text in tvPhone.
                    if (!TextUtils.isEmpty(responseResult.data.userMobile) && responseResult.data.userMobile.length > 6) {
                        viewBinding.tvPhone.text =
                            responseResult.data.userMobile.substring(
                                0,
                                3
                            ) + "****" + responseResult.data.userMobile.substring(
                                responseResult.data.userMobile.length - 4,
                                responseResult.data.userMobile.length
                            )
                    }
                    viewBinding.tvAge.text =
                        if (TextUtils.isEmpty(responseResult.data.userAge)) "未知" else responseResult.data.userAge

                    // "1" shows as male and any other non-empty value as female; this matches the
                    // "1"/"0" mapping that showWheelview writes back.
                    if (!TextUtils.isEmpty(responseResult.data.userSex)) {
                        if ("1" == responseResult.data.userSex) {
                            viewBinding.tvSex.text = "男"
                        } else {
                            viewBinding.tvSex.text = "女"
                        }
                    } else {
                        viewBinding.tvSex.text = "未知"
                    }
                }
            }
        }
    }

    /**
     * Keeps the last size string in total and shows it; it is called at startup and 4000 ms after
     * a clear.
     */
    fun setSize() {
        total = DataCleanManager.getTotalCacheSize(mContext)
        viewBinding.tvTotal.text = total
    }


    /**
     * The order matters: index 0 is the fallback when the picker returns an empty choice.
     */
    private val SEXES = arrayOf("男", "女")
    fun showWheelview() {
        wheelViewPopup = WheelViewPopup(mContext, SEXES)
        wheelViewPopup!!.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        wheelViewPopup!!.showPopupWindow()
        wheelViewPopup!!.setData()
        wheelViewPopup!!.setWheelViewClick(object : WheelViewPopup.WheelViewClick {
            override fun click(data: String?) {
                if (TextUtils.isEmpty(data)) {
                    viewBinding.tvSex.text = SEXES[0]
                } else {
                    viewBinding.tvSex.text = data
                }

                // Maps the shown label back to a code: "男" becomes "1" and anything else "0". The
                // choice is then saved and the popup closed.
                val s = viewBinding.tvSex.text.toString()
                if (!TextUtils.isEmpty(s) && "男" == s) {
                    userSex = "1"
                } else {
                    userSex = "0"
                }
                save()
                wheelViewPopup!!.dismiss()
            }
        })
    }


    /**
     * On Android R and above, this needs all-files access plus camera and both storage
     * permissions. Below R, it needs only the three runtime permissions. When they are all
     * present, selHead opens the picker; otherwise an explanation popup appears and the
     * permissions are requested.
     */
    fun checkCameraPermissions() {
        var jumpPermission = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (Utils.hasPermissions(
                        mContext,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    jumpPermission = true
                }
            } else {
                jumpPermission = false
            }
        } else {
            jumpPermission =
                Utils.hasPermissions(
                    mContext,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
        }


        // This branch never calls selHead. Once everything has been granted, the picker opens on
        // the next tap of the avatar row.
        if (!jumpPermission) {
            val popup = PermissionPopup1(mContext)
            popup.setPopupGravity(Gravity.TOP)
            popup.showPopupWindow()


            val msg =
                resources.getString(R.string.app_name) + "使用相机、存储权限"



            popup.setTitle("请允许" + msg)
            popup.setCount("我们需要获取您设备的相机、存储功能,用于在上传头像场景中读取和写入相册和文件内容")


            // The confirm button only closes the explanation; the permission request below runs
            // whether or not it is tapped.
            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }
            })

            // The popup is closed when the result arrives. When all three are granted on R and
            // above without all-files access, the system settings page for this package opens for
            // that access.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->

                    popup.dismiss()

                    if (allGranted) {
                        Log.i("test22", "onDenied")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                                )
                                intent.setData(
                                    Uri.parse(
                                        "package:" + AppUtils.getPackageName(
                                            mContext
                                        )
                                    )
                                )
                                startActivityForResult(
                                    intent,
                                    100
                                )
                            }
                        }
                    }
                }

        } else {

            selHead()
        }
    }


    /**
     * Requests the same three permissions again; if they are already granted, no prompt is needed
     * and the gallery opens at once. The gallery allows one image, and the upload result comes
     * back through the observer registered in doBusiness.
     */
    fun selHead() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (allGranted) {
                        PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(1)

                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                override fun onResult(result: ArrayList<LocalMedia?>?) {
                                    for (media in result!!) {
                                        var path: String
                                        // On Q and above, the media path is parsed as a URI and
                                        // resolved to a file path by Utils. On older versions the
                                        // path is used directly.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            val uri = Uri.parse(media!!.path)
                                            path = Utils.getRealPathFromUri(mContext, uri)
                                        } else {
                                            path = media!!.path
                                        }
                                        // The progress shown here is hidden by the
                                        // uploadFileEntityLiveData observer when the result
                                        // arrives.
                                        showProgress()
                                        viewModel.uploadfile(path)
                                    }
                                }

                                // Cancelling shows no progress and starts no upload, so there is
                                // nothing to undo.
                                override fun onCancel() {}
                            })

                    }

                }
            })
    }

    /**
     * Sends the whole cached profile at once. The toast shows the server's msg whatever the result
     * code, and the cached fields are not rolled back on failure.
     */
    fun save() {
        viewModel.viewModelScope.launch {
            showProgress()
            val body = SaveBody()
            body.userHeader = userPhoto
            body.viewCode = viewCode
            body.userName = userName
            body.userAge = userAge
            // The appended "" makes this field an explicit String copy of userSex.
            body.userSex = userSex + ""
            val responseResult = viewModel.save(body)
            dismissProgress()
            toast(responseResult.msg)

        }
    }

    /**
     * Removes pending callbacks from both handlers, so a delayed cache refresh or countdown tick
     * cannot touch the views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != clearhandler) {
            clearhandler!!.removeCallbacksAndMessages(null)
        }

        if (null != myhandler) {
            myhandler.removeCallbacksAndMessages(null)
        }
    }


}
