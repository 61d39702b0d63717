package com.app.meal.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast

import cn.pk.mylibrary.base.BaseVMActivity

import com.app.meal.MyApplication

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun String.toast() {
    Toast.makeText(MyApplication.getInstance(), this, Toast.LENGTH_SHORT).show()
}

fun String.toasterr() {
    Toast.makeText(MyApplication.getInstance(), this, Toast.LENGTH_LONG).show()
}

inline fun <reified T : Activity> BaseVMActivity<*, *>._startActivity() = _startActivity(T::class.java)

inline fun <reified T : Activity> BaseVMActivity<*, *>.startActivity(bundle: Bundle) =
    startActivity(T::class.java, bundle)
