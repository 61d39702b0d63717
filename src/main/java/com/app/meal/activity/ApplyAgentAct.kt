/*
 * Agent application form screen. The user fills in name, ID number, phone, address and remarks,
 * and picks a province-city-district area. The entries are checked in a fixed order and then sent
 * through the view model. A serialized entity read in initParms can prefill the form. doBusiness
 * must run initPicker before the area row can open the picker, since showJD dereferences
 * cityPicker. Touches outside the focused EditText close the soft keyboard.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActApplyAgentBinding
import com.app.meal.entity.ScFrameUserVipApplyviewEntity
import com.app.meal.entity.UserVipApplySaveBody
import com.app.meal.viewmodel.AuthenticationViewModel
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import kotlinx.coroutines.launch

/**
 * 提交申请
 */
class ApplyAgentAct : BaseVMActivity<AuthenticationViewModel, ActApplyAgentBinding>() {

    /**
     * 数据实体
     */
    var info: ScFrameUserVipApplyviewEntity.DataBean? = null

    /**
     * This PRO_CITY default is replaced with PRO_CITY_DIS in doBusiness before the picker is
     * built, so the picker always asks for a district.
     */
    var mWheelType: JDCityConfig.ShowType = JDCityConfig.ShowType.PRO_CITY //显示类省市

    /**
     * Stays empty until a district is picked or a prefilled value is loaded, and an empty value
     * blocks submission.
     */
    var areaCode: String = ""

    /**
     * The picker receives this config in initPicker, so its showType has to be set before that
     * call.
     */
    private val jdCityConfig = JDCityConfig.Builder().build()

    var cityPicker: JDCityPicker? = null

    /**
     * 点击事件
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_sure -> {
                //申請人姓名
                val realName = viewBinding.edRealName.text.toString()
                // Each check shows a toast and returns, so only the first missing field is
                // reported. TextUtils.isEmpty only rejects zero-length text, so whitespace-only
                // input passes.
                if (TextUtils.isEmpty(realName)) {
                    showToast(1, "请输入申请人姓名");
                    return
                }

                //身份证号
                val idCardNumber = viewBinding.edIdCardNumber.text.toString()
                if (TextUtils.isEmpty(idCardNumber)) {
                    showToast(1, "请输入身份证号");
                    return
                }

                //联系人电话
                val userMobile = viewBinding.edUserMobile.text.toString()
                if (TextUtils.isEmpty(userMobile)) {
                    showToast(1, "请输入联系人电话");
                    return
                }

                //联系人地址
                val addrDes = viewBinding.edAddressInfo.text.toString()
                if (TextUtils.isEmpty(addrDes)) {
                    showToast(1, "请输入联系人地址");
                    return
                }

                //申请地区
                if (TextUtils.isEmpty(areaCode)) {
                    showToast(1, "请选择申请地区");
                    return
                }


                //备注
                val remarks = viewBinding.edRemarks.text.toString()

                //最后提交
                viewModel.viewModelScope.launch {
                    // The progress indicator stays up while UserVipApplySave suspends and is
                    // dismissed on either result.
                    showProgress()
                    val body = UserVipApplySaveBody()
                    body.realName = realName
                    body.userMobile = userMobile
                    body.areaCode = areaCode
                    // The single address field fills both addrAddr and addrDes.
                    body.addrAddr = addrDes
                    body.addrDes = addrDes
                    body.idCardNumber = idCardNumber
                    body.remarks = remarks
                    body.applyType = "1"
                    val result = viewModel.UserVipApplySave(body)
                    dismissProgress()
                    // A code of 0 counts as success: the success screen opens and this form
                    // closes. Any other code leaves the form as it was and shows the server
                    // message.
                    if (result.code == 0) {
                        toast(result.msg)
                        _startActivity(ApplySuccessAct::class.java)
                        finish()
                    } else {
                        showToast(1, result.msg)
                    }
                }
            }

            R.id.lin_area -> showJD()
        }
    }

    /**
     * 初始化
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        initStatusBar(R.color._ffffff)
        viewBinding.top.title.text = "代理商提交申请"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.linArea.setOnClickListener(this)

        // Set before initPicker so the shared config is built with three levels.
        mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS
        jdCityConfig.showType = mWheelType

        initPicker()


        // 有数据则回填
        if (info != null) {
            //申請人姓名
            viewBinding.edRealName.setText(if (TextUtils.isEmpty(info!!.realName)) "" else info!!.realName)

            //联系人电话
            viewBinding.edUserMobile.setText(if (TextUtils.isEmpty(info!!.userMobile)) "" else info!!.userMobile)

            //提交地区
            areaCode = info!!.areaCode
            // The stored area code and its display names are restored together, so a prefilled
            // form can be submitted without opening the picker again.
            viewBinding.tvArea.text = info!!.areaNames

            //联系人电话
            viewBinding.edUserMobile.setText(if (TextUtils.isEmpty(info!!.userMobile)) "" else info!!.userMobile)

            //联系人地址
            viewBinding.edAddressInfo.setText(if (TextUtils.isEmpty(info!!.addrAddr)) "" else info!!.addrAddr)

            //身份证号码
            viewBinding.edIdCardNumber.setText(if (TextUtils.isEmpty(info!!.idCardNumber)) "" else info!!.idCardNumber)

            //申请原因
            viewBinding.edRemarks.setText(if (TextUtils.isEmpty(info!!.remarks)) "" else info!!.remarks)

        }
    }

    override fun initParms(parms: Bundle?) {
        if (parms == null) return
        // If the key is missing, getSerializable returns null and the cast to a non-null type
        // throws. A wrong type also throws. Either exception is swallowed, which leaves info null
        // and the form blank.
        try {
            info =
                parms.getSerializable("info") as ScFrameUserVipApplyviewEntity.DataBean
        } catch (e: Exception) {
        }
    }

    // 弹窗效果
    fun initPicker() {
        cityPicker = JDCityPicker()
        cityPicker?.init(this)
        cityPicker?.setConfig(jdCityConfig)
        cityPicker?.setOnCityItemClickListener(object : OnCityItemClickListener {
            override fun onSelected(
                province: ProvinceBean,
                city: CityBean,
                district: DistrictBean
            ) {
                // The names are joined with "-", for example "A-B-C".
                viewBinding.tvArea.text =
                    province.name + "-" + city.name + "-" + district.name
                // The district id replaces any prefilled areaCode, so the last pick wins.
                areaCode = district.id
            }

            override fun onCancel() {
            }
        })
    }

    private fun showJD() {
        // Uses !!, so this depends on initPicker having already run in doBusiness.
        cityPicker!!.showCityPicker()
    }

    /**
     * 解决输入窗口弹出后无法隐藏
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This only acts on ACTION_DOWN. The event is still passed to super, so the tap also
        // reaches the view under it.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            var v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideInput(v: View?, event: MotionEvent?): Boolean {
        if (v != null && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            val l: Int
            val t: Int
            val b: Int
            val r: Int
            v.getLocationInWindow(leftTop)
            l = leftTop[0]
            t = leftTop[1]
            b = t + v.height
            r = l + v.width
            // The bounds are strict. For an EditText at window position (10,100) with size 200x50,
            // the edges are l=10, t=100, r=210 and b=150. A touch at (50,120) returns false and
            // the keyboard stays open. A touch at (50,200), or exactly on an edge, returns true.
            return !(event!!.x > l && event!!.x < r && event!!.y > t && event!!.y < b)
        }
        // This returns false when focus is null or is not an EditText, so the keyboard is left
        // alone in those cases.
        return false
    }

    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS asks for the keyboard to be hidden unless it was shown explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
