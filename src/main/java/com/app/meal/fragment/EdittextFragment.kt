/*
 * Wraps a single edit text: getTextData reads its current content, and hideSoftInput closes the
 * keyboard that is attached to that field's window.
 */
package com.app.meal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.app.meal.databinding.FragmentEdittextBinding

import kotlin.jvm.JvmStatic

class EdittextFragment : BaseVMFragment<NoViewModel, FragmentEdittextBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() =
            EdittextFragment()

    }

    fun getTextData(): String {
        // Returns the raw text, which may be empty; it throws if viewBinding is null, for example
        // before the view exists.
        return viewBinding!!.edittext.text.toString()
    }

    fun hideSoftInput() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        // Uses the edit text's window token, so it needs the field attached to a window; flag 0
        // requests no special hide behavior.
        inputMethodManager.hideSoftInputFromWindow(
            viewBinding!!.edittext.getWindowToken(),
            0
        );
    }

    override fun initParms(parms: Bundle?) {
    }

    override fun initData() {
    }

    override fun widgetClick(v: View?) {

    }
}
