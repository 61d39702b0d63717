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
import com.app.meal.databinding.ActReportBinding
import com.app.meal.entity.ReportBody
import com.app.meal.viewmodel.ReportViewModel
import kotlinx.coroutines.launch

/**
 * 举报: pick a reason, add words if wanted, and send the report.
 */
class ReportAct : BaseVMActivity<ReportViewModel, ActReportBinding>() {
    private val reasons = arrayListOf("色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "诈骗", "侮辱谩骂", "其他")
    var selected = -1
    var adapter: CommonAdapter<String>? = null

    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_sure -> report()
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        initStatusBar(R.color._ffffff)
        viewBinding.top.title.text = "举报"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.tvSure.text = "提交"
        viewBinding.edComplianContent.hint = "请描述举报内容(选填)"
        adapter = object : CommonAdapter<String>(mContext, R.layout.item_report, reasons) {
            override fun convert(holder: ViewHolder?, t: String?) {
                holder!!.setText(R.id.tv_title, t)
                holder.getView<ImageView>(R.id.img).setImageResource(
                    if (holder.adapterPosition == selected) R.drawable.report_sel else R.drawable.report_unsel
                )
                holder.itemView.setOnClickListener {
                    selected = holder.adapterPosition
                    notifyDataSetChanged()
                }
            }
        }
        viewBinding.recyclerview.adapter = adapter
    }

    fun report() {
        if (selected < 0) {
            toast("请选择举报原因")
            return
        }
        val body = ReportBody()
        body.reportType = reasons[selected]
        body.complianContent = viewBinding.edComplianContent.text.toString().trim()
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.report(body)
            dismissProgress()
            if (result.code == 0) {
                toast("举报成功")
                finish()
            } else {
                toast(result.msg)
            }
        }
    }
}
