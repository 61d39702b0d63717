/*
 * Edits one text value, chosen by the state extra. doBusiness sets the title, the hint and the
 * input rules for each state, then prefills des. On confirm, state 4 saves the nickname through
 * SettingViewModel and closes when the reply code is 0. Every other state hands the text and the
 * state back to the caller as an OK result. dispatchTouchEvent hides the keyboard whenever a press
 * lands outside the focused EditText.
 */
package com.app.meal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActUpdateInfoBinding
import com.app.meal.entity.SaveBody
import com.app.meal.viewmodel.SettingViewModel
import kotlinx.coroutines.launch

class UpdateInfoAct : BaseFullscreenVMActivity<SettingViewModel, ActUpdateInfoBinding>() {

    /**
     * A value outside 0–4 keeps the default title and returns its text without any check.
     */
    private var state = 0 // 0 修改昵称，1 修改年龄，2 修改群名称，3 修改群内昵称，4 修改用户昵称并保存
    var des = ""

    override fun initParms(parms: Bundle?) {
        // Requires a non-null launch bundle.
        state = parms!!.getInt("state", 0)
        des = parms!!.getString("des", "")

    }

    override fun widgetClick(v: View?) {

        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.tv_sure -> {
                val text: String = viewBinding.edit.text.toString()

                //修改昵称
                if (state == 4) {
                    // State 4 validates locally first, so an empty or out-of-range name never
                    // reaches the server.
                    if (TextUtils.isEmpty(text)) {
                        showToast(1, "请输入昵称")
                        return
                    }
                    // Only the length is checked, counted in UTF-16 chars: "ab" passes, while "a"
                    // or a 9-char name fails.
                    if (text.length < 2 || text.length > 8) {
                        showToast(1, "昵称为2-8位长度的汉字、字母、数字组合")
                        return
                    }

                    viewModel.viewModelScope.launch {
                        // The progress indicator is shown before the suspending save and hidden
                        // after it, in the same coroutine.
                        showProgress()
                        var body = SaveBody()
                        body.userName = text
                        val result = viewModel.save(body)
                        dismissProgress()
                        if (result.code == 0) {
                            // No result is set on this path, so a caller waiting for a result
                            // receives RESULT_CANCELED.
                            finish()
                        } else {
                            // On a non-zero code the screen stays open and shows the server
                            // message.
                            toast(result.msg)
                        }
                    }
                    // Stops state 4 from also reaching the setResult path below.
                    return
                }

                // State 0 uses the same rules as state 4 but only returns the text. States 1–3
                // return whatever was typed, including an empty string.
                if (state == 0) {
                    if (TextUtils.isEmpty(text)) {
                        showToast(1, "请输入昵称")
                        return
                    }
                    if (text.length < 2 || text.length > 8) {
                        showToast(1, "昵称为2-8位长度的汉字、字母、数字组合")
                        return
                    }

                }
                val intent = Intent()
                // The caller reads the text from "data" and uses "state" to know which field was
                // edited.
                intent.putExtra("data", text)
                intent.putExtra("state", state)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }


        }

    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        if (state == 0) {
            viewBinding.top.title.text = "修改昵称"
        } else if (state == 1) {
            viewBinding.top.title.text = "修改年龄"
            viewBinding.tvDes.text = "请输入年龄"
            // The age field gets a numeric keyboard and at most 3 digits, so the largest value is
            // 999.
            viewBinding.edit.inputType = InputType.TYPE_CLASS_NUMBER
            viewBinding.edit.filters =
                kotlin.arrayOf(InputFilter.LengthFilter(3))

        } else if (state == 2){
            viewBinding.top.title.text = "修改群名称"
            viewBinding.tvDes.text = "请输入群名称"
        } else if (state == 3) {
            viewBinding.top.title.text = "修改昵称"
            viewBinding.tvDes.text = "请输入我在群聊的昵称"
        } else if (state == 4) {
            viewBinding.top.title.text = "修改昵称"
        }

        // The field is prefilled only when a non-empty des was passed in.
        if (!TextUtils.isEmpty(des)) {
            viewBinding.edit.setText(des)
        }

    }


    /**
     * Both the field bounds and the event use window coordinates. For example, a field at left 40
     * with width 600 spans 40–640, so a touch at x 700 returns true. Because the comparisons are
     * strict, a touch exactly on an edge also counts as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent?): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event!!.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // When nothing has focus, or the focus is not an EditText, the keyboard is left as it is.
        return false
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager =
                this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly.
            manager.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so a drag or a release does not repeat the hiding.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = getCurrentFocus()
            if (isShouldHideInput(v, ev)) {

                hideSoftInput(v!!.windowToken)
            }
        }
        // The event is always passed on, so the same tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }


}
