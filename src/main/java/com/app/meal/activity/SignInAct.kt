package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseVMActivity
import com.app.meal.R
import com.app.meal.databinding.ActSignInBinding
import com.app.meal.utils.MyTimeUtils
import com.app.meal.viewmodel.SignInViewModel
import kotlinx.coroutines.launch

/**
 * 签到: today's date, a sign-in the backend takes once a day, and the days signed in on.
 */
class SignInAct : BaseVMActivity<SignInViewModel, ActSignInBinding>() {
    var adapter: CommonAdapter<String>? = null
    private val today = MyTimeUtils.getTimeString("yyyy-MM-dd")

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_sign -> signIn()
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        initStatusBar(R.color._ffffff)
        viewBinding.top.title.text = "签到"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSign.setOnClickListener(this)
        viewBinding.tvDate.text = "今天是 $today"
        adapter = object : CommonAdapter<String>(mContext, R.layout.item_text, ArrayList()) {
            override fun convert(holder: ViewHolder?, t: String?) {
                holder!!.getView<ImageView>(R.id.img).visibility = View.GONE
                holder.setText(R.id.tv_title, "$t 已签到")
            }
        }
        viewBinding.recyclerview.adapter = adapter
        signInList()
    }

    fun signInList() {
        viewModel.viewModelScope.launch {
            val result = viewModel.signInList()
            if (result.code == 0) {
                val days = result.data ?: ArrayList()
                adapter?.setDatas(ArrayList(days))
                viewBinding.tvSign.text = if (days.contains(today)) "今日已签到" else "立即签到"
            } else {
                toast(result.msg)
            }
        }
    }

    fun signIn() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.signIn()
            dismissProgress()
            toast(if (result.code == 0) "签到成功" else result.msg)
            signInList()
        }
    }
}
