/*
 * Lets the user pick one of three input tabs and a yes/no option, then sends a regenerate request
 * and opens MealSureAct with the result. doBusiness wires the clicks, creates or restores the
 * three child fragments in mFragments, and applies the starting tab and option. setData and setM
 * both end in update(), which pushes is_M into RandomFragment and ShortTextFragment. On confirm,
 * mealSign is read from the fragment that matches selectedTab. The screen is registered on
 * EventBus from doBusiness until onDestroy and closes itself when an EditNextEvent arrives.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActMealNextBinding
import com.app.meal.entity.RegenerateBody
import com.app.meal.event.EditNextEvent
import com.app.meal.event.EditSureEvent
import com.app.meal.fragment.CustomInputFragment
import com.app.meal.fragment.EdittextFragment
import com.app.meal.fragment.RandomFragment
import com.app.meal.fragment.ShortTextFragment
import com.app.meal.viewmodel.MealNextViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 生成一条密语 设置
 */
class MealNextAct : BaseFullscreenVMActivity<MealNextViewModel, ActMealNextBinding>() {

    /**
     * Drives both the image toggle and the mealIsm value sent: true is sent as "0" and false as
     * "1".
     */
    var is_M = false

    /**
     * Holds 0, 1 or 2, matching t1 to t3, and decides which fragment supplies mealSign on confirm.
     */
    var selectedTab = 0

    var randomFragment: SupportFragment? = null

    var mealContent: String = ""
    var duration: String = ""
    var videoImage: String = ""
    var mealType: String = ""
    var mealCode: String = ""
    var mealIsm: String = ""

    /**
     * Slots 0 to 2 hold RandomFragment, ShortTextFragment and CustomInputFragment in that order.
     * setData shows mFragments[pos], so this order must match the t1 to t3 tabs.
     */
    private var mFragments = arrayOfNulls<ISupportFragment>(3)

    var mealSign: String =""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()

            R.id.t1 -> setData(0)
            R.id.t2 -> setData(1)
            R.id.t3 -> setData(2)

            R.id.lin_m -> {
                is_M = true
                setM()
            }

            R.id.lin_m_no -> {
                is_M = false
                setM()
            }

            R.id.tv_sure ->{
                // Cleared first, so if no fragment of the matching type is in mFragments, the
                // request is sent with an empty sign rather than the previous or bundle value.
                mealSign = ""
                when (selectedTab) {
                    0 -> {
                        for(frag in mFragments){
                            if(frag is RandomFragment){
                                mealSign = frag.getRandomMealSign()
                            }
                        }
                    }
                    1 -> {
                        for(frag in mFragments){
                            if(frag is ShortTextFragment){
                                mealSign = frag.getShortMealSign()
                            }
                        }
                    }
                    2 -> {
                        for(frag in mFragments){
                            if(frag is CustomInputFragment){
                                mealSign = frag.getcustommealSign()
                            }
                        }
                    }
                }
                // For example, with the lin_m side chosen, is_M is true and ism becomes "0".
                var ism = "1"
                if(is_M){
                    ism = "0"
                }
                // Progress stays shown until regenerate returns, and it is dismissed before the
                // result is checked.
                viewModel.viewModelScope.launch {
                    showProgress()
                    var param = RegenerateBody()
                    param.mealIsm = ism
                    param.mealCode = mealCode
                    param.mealSign = mealSign
                    var result = viewModel.regenerate(param)
                    dismissProgress()
                    // Code 0 counts as success. A success with null data ends quietly, with no
                    // toast and no navigation.
                    if (result.code == 0) {
                        var dto = result.data ?: return@launch
                        // Posts EditSureEvent and waits 300 ms before starting MealSureAct. The
                        // new screen gets the returned code and sign plus the ism that was sent.
                        EventBus.getDefault().post(EditSureEvent())
                        delay(300)
                        var bundle = Bundle()
                        bundle.putString("mealCode", dto.mealCode)
                        bundle.putString("mealSign", dto.mealSign)
                        bundle.putString("mealIsm", ism)
                        startActivity(MealSureAct::class.java, bundle)
                    } else {
                        toasterr(result.msg)
                    }
                }
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        // Paired with the unregister call in onDestroy, so that event() can receive EditNextEvent.
        EventBus.getDefault().register(this)
        viewBinding.top.title.text = "生成密语"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.t1.setOnClickListener(this)
        viewBinding.t2.setOnClickListener(this)
        viewBinding.t3.setOnClickListener(this)
        viewBinding.linM.setOnClickListener(this)
        viewBinding.linMNo.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // Relies on mealIsm already being filled by initParms. Any value other than "0", including
        // "", leaves is_M false.
        if (mealIsm == "0") {
            is_M = true
        }
        // When the activity is recreated, the fragments already exist, so the array is refilled
        // from them rather than loading a second set.
        randomFragment = findFragment(RandomFragment::class.java)

        if (randomFragment == null) {
            mFragments[0] = RandomFragment.newInstance()
            mFragments[1] = ShortTextFragment.newInstance()
            mFragments[2] = CustomInputFragment.newInstance()



            // Loads all three fragments into fl_container with index 0 shown first.
            loadMultipleRootFragment(
                R.id.fl_container,
                0,
                mFragments[0], mFragments[1], mFragments[2]
            )

        } else {
            mFragments[0] = randomFragment
            mFragments[1] = findFragment(ShortTextFragment::class.java)
            mFragments[2] = findFragment(CustomInputFragment::class.java)

        }
        // Applies the starting tab and option. Each of these calls ends in update().
        setData(0)
        setM()
    }

    /**
     * pos must be 0 to 2. Any other value matches no color branch and then fails on the
     * mFragments[pos] access.
     */
    fun setData(pos: Int) {
        selectedTab = pos
        when (pos) {
            0 -> {
                viewBinding.t1.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._ffffff))
                viewBinding.t2.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._B4C2FF))
                viewBinding.t3.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._B4C2FF))

            }

            1 -> {
                viewBinding.t1.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._B4C2FF))
                viewBinding.t2.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._ffffff))
                viewBinding.t3.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._B4C2FF))

            }

            2 -> {
                viewBinding.t1.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._B4C2FF))
                viewBinding.t2.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._B4C2FF))
                viewBinding.t3.setTextColor(ContextCompat.getColor(getMContext()!!, R.color._ffffff))

            }
        }
        // Shows the chosen tab's fragment, then refreshes is_M in the children so the shown one
        // matches the current option.
        showHideFragment(mFragments[pos])
        update()
    }

    /**
     * Matches fragments by type, so slot order does not matter here. CustomInputFragment is not
     * passed is_M.
     */
    fun update() {
        for (frag in mFragments) {
            if (frag is RandomFragment) {
                frag.update(is_M)
            }
            if (frag is ShortTextFragment) {
                frag.update(is_M)
            }
        }
    }

    /**
     * The sel image marks the chosen side and nor marks the other, so exactly one side always
     * looks selected.
     */
    fun setM() {
        if (is_M) {
            viewBinding.imgM.setImageResource(R.mipmap.sel)
            viewBinding.imgMNo.setImageResource(R.mipmap.nor)
        } else {
            viewBinding.imgM.setImageResource(R.mipmap.nor)
            viewBinding.imgMNo.setImageResource(R.mipmap.sel)

        }
        update()
    }

    /**
     * Each missing key falls back to "", so a null bundle leaves every field empty.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            mealContent = it.getString("mealContent", "")
            duration = it.getString("duration", "")
            videoImage = it.getString("videoImage", "")
            mealType = it.getString("mealType", "")
            mealCode = it.getString("mealCode", "")
            mealIsm = it.getString("mealIsm", "")
            mealSign = it.getString("mealSign", "")
        }
    }

    /**
     * Acts only on ACTION_DOWN and always passes the event on to super, so taps still reach the
     * views after the keyboard is hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            var view = currentFocus
            if (isShouldHideInput(view, ev)) {
                hideSoftInput(view!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. For example, an EditText at (20,100) sized 300x50 spans x 20 to 320 and y 100
     * to 150. A tap at (10,120) is outside, so the keyboard is hidden. The comparisons are strict,
     * so a tap exactly on the edge counts as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            var leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            var top = leftTop[1]
            var bottom = top + v.height
            var left = leftTop[0]
            var right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)

        }
        return false
    }


    /**
     * A null token does nothing. HIDE_NOT_ALWAYS leaves the keyboard open if it was explicitly
     * forced to show.
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Any posted EditNextEvent closes this screen, whatever its contents.
     */
    @Subscribe
    fun event(ev: EditNextEvent) {
        finish()
    }

    /**
     * Unregistering here balances the register call in doBusiness, so EventBus stops delivering
     * events to this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
