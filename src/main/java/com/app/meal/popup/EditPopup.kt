/*
 * The right button passes the raw, untrimmed text to the listener and leaves the popup open, so
 * the listener decides when to dismiss. A tap on it before setSel has run does nothing, because
 * sel is read only at tap time.
 */
package com.app.meal.popup

import android.content.Context
import android.view.View
import com.app.meal.R
import com.app.meal.databinding.PopupEditBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 输入密码: one text field; the right button hands its text to Sel.sure(), the left one closes.
 */
class EditPopup(context: Context?) : BasePopupWindow(context) {
    private var binding: PopupEditBinding? = null
    private var sel: Sel? = null

    init {
        setContentView(R.layout.popup_edit)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupEditBinding.bind(contentView)
        binding!!.tvLeft.setOnClickListener { dismiss() }
        binding!!.tvRight.setOnClickListener { sel?.sure(binding!!.edContent.text.toString()) }
    }

    fun setSel(sel: Sel) {
        this.sel = sel
    }

    interface Sel {
        fun sure(str: String)
    }
}
