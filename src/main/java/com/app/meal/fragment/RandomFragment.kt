/*
 * Shows one meal sign fetched from the view model, and fetches a new one each time the next button
 * is tapped. initData wires the click and starts the first load. loadRandomSign stores a
 * successful result in mealSign and redraws through update. update records the is_M flag, so later
 * loads keep the same suffix state. getRandomMealSign returns whatever was last loaded, which
 * stays empty until a request succeeds.
 */
package com.app.meal.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMFragment
import com.app.meal.R
import com.app.meal.databinding.FragmentRandomBinding
import com.app.meal.viewmodel.RandomViewModel
import kotlinx.coroutines.launch

class RandomFragment : BaseVMFragment<RandomViewModel, FragmentRandomBinding>() {
    override fun initParms(parms: Bundle?) {
    }
    var mealSign = ""
    override fun initData() {
        viewBinding!!.linNext.setOnClickListener(this)
        loadRandomSign()
    }
    companion object{
        @JvmStatic
        fun newInstance() = RandomFragment()
    }
    var is_M = false

    fun getRandomMealSign(): String {
       return mealSign
    }
    var index = 0

    fun loadRandomSign() {
        // The request runs in the view model's coroutine scope, so it is cancelled when the view
        // model is cleared, not when the fragment's view is destroyed.
        viewModel!!.viewModelScope.launch {
            showProgress()
            val result = viewModel!!.random()
            dismissProgress()
            if (result.code == 0) {
                mealSign = result.data.toString()
               // Redraws with the stored is_M, so a freshly loaded sign keeps the "(M)" state that
               // an earlier update call set.
               update(is_M)
            } else {
                toast(result.msg)
            }
        }
    }

    fun update(isM: Boolean) {
        // The flag is stored even when mealSign is still empty, so a later successful load draws
        // with it.
        is_M = isM
        var tempM = ""
        if (is_M){
            tempM = "(M)"
        }
        if (!TextUtils.isEmpty(mealSign)) {
            viewBinding!!.tvTitle.text = mealSign + tempM
            if (is_M) {
                    val style = SpannableString(viewBinding!!.tvTitle.text.toString())
                    val color = ForegroundColorSpan(Color.parseColor("#FFFF0000"))
                    // The span covers the last three characters, which are exactly the "(M)"
                    // suffix; for "Soup(M)" (length 7) it colours indices 4 to 7.
                    style.setSpan(
                        color,
                        style.length - 3,
                        style.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding!!.tvTitle.text = style
            } else {
                viewBinding!!.tvTitle.setTextColor(ContextCompat.getColor(mContext!!, R.color._485EE1))
            }

        }
    }
    override fun widgetClick(v: View?) {
        when(v?.id){
            R.id.lin_next->{
                loadRandomSign()
            }
        }
    }
}
