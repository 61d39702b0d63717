/*
 * The confirm button hands trimmed text to the listener but does not dismiss, so the listener
 * closes the popup. Cancel only dismisses.
 */
package com.app.meal.popup

import android.content.Context
import android.view.View
import com.app.meal.R
import com.app.meal.databinding.PopupEditRemarkBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 修改备注: an edit box with the current name, cancel and confirm.
 */
class EditRemarkPopup(context: Context?) : BasePopupWindow(context) {
    private var binding: PopupEditRemarkBinding? = null

    init {
        setContentView(R.layout.popup_edit_remark)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupEditRemarkBinding.bind(contentView)
        binding!!.tvLeft.setOnClickListener { dismiss() }
        binding!!.tvRight.setOnClickListener { sel?.sure(binding!!.edContent.text.toString().trim()) }
    }

    /**
     * This is a no-op while binding is still null, that is, before onViewCreated has run.
     */
    fun setContent(content: String?) {
        binding?.edContent?.setText(content)
        // Moving the cursor to the end lets the user append to the prefilled name instead of
        // typing at its start.
        binding?.edContent?.setSelection(binding!!.edContent.text.length)
    }

    interface Sel {
        fun sure(str: String)
    }

    private var sel: Sel? = null

    fun setSel(sel: Sel) {
        this.sel = sel
    }
}
