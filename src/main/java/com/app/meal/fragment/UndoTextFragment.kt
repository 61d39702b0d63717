/*
 * Shows the text passed to newInstance. The string is stored in the arguments under "mealContent",
 * initParms copies it into mealContent, and initData puts it unchanged into the tvTime view.
 */
package com.app.meal.fragment

import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.app.meal.databinding.FragmentUndoTextBinding

class UndoTextFragment : BaseVMFragment<NoViewModel, FragmentUndoTextBinding>() {
    var mealContent: String = ""
    override fun initParms(parms: Bundle?) {
        parms?.run {
            // If the arguments are missing, mealContent stays empty and the label shows nothing.
            mealContent = getString("mealContent", "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mealContent: String) =
            UndoTextFragment().apply {
                arguments = Bundle().apply {
                    putString("mealContent", mealContent)
                }
            }
    }

    override fun initData() {
        viewBinding!!.tvTime.text = mealContent
    }

    override fun widgetClick(v: View?) {
    }
}
