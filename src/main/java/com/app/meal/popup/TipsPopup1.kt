/*
 * Binds the popup_tips1 layout in onViewCreated and wires cancel to dismiss and confirm to the Sel
 * from setSel. The text setters use safe calls, so text set before the binding exists is dropped
 * without an error, not thrown on.
 */
package com.app.meal.popup

import android.content.Context
import android.view.View
import com.app.meal.R
import com.app.meal.databinding.PopupTips1Binding
import razerdp.basepopup.BasePopupWindow

/**
 * A question with a cancel (left) and a confirm (right) button; confirm calls Sel.sure().
 */
class TipsPopup1(context: Context?) : BasePopupWindow(context) {
    private var binding: PopupTips1Binding? = null
    private var sel: Sel? = null

    init {
        setContentView(R.layout.popup_tips1)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupTips1Binding.bind(contentView)
        binding!!.tvCancel.setOnClickListener { dismiss() }
        // A confirm tap leaves the popup open; with no Sel set it does nothing.
        binding!!.tvSure.setOnClickListener { sel?.sure() }
    }

    fun setTitle(title: String) {
        binding?.tvTopTitle?.text = title
    }

    fun setLeftTitle(title: String) {
        binding?.tvCancel?.text = title
    }

    fun setRightTitle(title: String) {
        binding?.tvSure?.text = title
    }

    fun setSel(sel: Sel) {
        this.sel = sel
    }

    interface Sel {
        fun sure()
    }
}
