/*
 * A consent popup that cannot be closed by tapping outside or pressing back, and none of its four
 * buttons dismisses it either. Each button only forwards to the matching OnSure callback, so the
 * caller must dismiss it.
 */
package com.app.meal.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.meal.R
import razerdp.basepopup.BasePopupWindow

/**
 * 用户协议与隐私政策: the consent popup of the first start.
 */
class LeadPopup(context: Context?) : BasePopupWindow(context) {
    private var tv_count: TextView? = null

    init {
        setContentView(R.layout.popup_lead)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        tv_count = contentView.findViewById(R.id.tv_count)
        contentView.findViewById<View>(R.id.tv_sure).setOnClickListener { onSure?.sure() }
        contentView.findViewById<View>(R.id.tv_edit).setOnClickListener { onSure?.edit() }
        contentView.findViewById<View>(R.id.tv_ys).setOnClickListener { onSure?.ys() }
        contentView.findViewById<View>(R.id.tv_fw).setOnClickListener { onSure?.fw() }
    }

    /**
     * The count text is the lead_count string formatted with app_name. While tv_count is still
     * null, before onViewCreated, this call does nothing.
     */
    fun setCount() {
        tv_count?.text = context.getString(R.string.lead_count, context.getString(R.string.app_name))
    }

    interface OnSure {
        fun sure()
        fun edit()
        fun ys()
        fun fw()
    }

    private var onSure: OnSure? = null

    fun setOnSure(sure: OnSure) {
        onSure = sure
    }
}
