/*
 * Hosts a single text field for a custom meal name and exposes its current text to the caller
 * through getcustommealSign.
 */
package com.app.meal.fragment

import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.viewmodel.NoViewModel

import com.app.meal.databinding.FragmentCustomInputBinding

import kotlin.jvm.JvmStatic

/**
 * 自定义餐名
 */
class CustomInputFragment : BaseVMFragment<NoViewModel, FragmentCustomInputBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() =
            CustomInputFragment()

    }


    override fun initParms(parms: Bundle?) {
    }

    override fun initData() {

    }

    override fun widgetClick(v: View?) {

    }

    //获取自定义餐名
    fun   getcustommealSign(): String {
        // Returns the raw text, which may be empty; it throws if called while viewBinding is null.
        return viewBinding!!.edContent.text.toString()
    }
}
