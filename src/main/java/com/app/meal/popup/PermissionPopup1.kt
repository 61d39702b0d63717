/*
 * The save button only calls the listener and leaves the popup open, while cancel dismisses it.
 * The title and count setters write through binding, so they do nothing until onViewCreated has
 * bound the views.
 */
package com.app.meal.popup

import android.content.Context
import android.view.View
import com.app.meal.R
import com.app.meal.databinding.PopupPermission1Binding
import razerdp.basepopup.BasePopupWindow

/**
 * 权限说明: tells why a permission is asked while the system dialog is up.
 */
class PermissionPopup1(context: Context?) : BasePopupWindow(context) {
    private var binding: PopupPermission1Binding? = null

    init {
        setContentView(R.layout.popup_permission1)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupPermission1Binding.bind(contentView)
        // With no OnSure set, a save tap is ignored and the popup stays up.
        binding!!.tvSave.setOnClickListener { onSure?.sure() }
        binding!!.tvCancel.setOnClickListener { dismiss() }
    }

    fun setTitle(title: String) {
        binding?.tvTitle?.text = title
    }

    fun setCount(count: String) {
        binding?.tvCount?.text = count
    }

    fun interface OnSure {
        fun sure()
    }

    private var onSure: OnSure? = null

    fun setOnSure(sure: OnSure) {
        onSure = sure
    }
}
