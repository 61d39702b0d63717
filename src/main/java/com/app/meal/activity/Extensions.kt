package com.app.meal.activity

import android.view.View
import android.widget.Toast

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
