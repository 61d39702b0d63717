/*
 * Builds parts of a share request: the PNG bytes of a bitmap, and a transaction id made of the
 * type followed by the current milliseconds.
 */
package com.app.meal.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Helpers for WeChat share messages.
 */
object ShareUtil {
    /** The bitmap as PNG bytes (the share thumbnail); recycles it when asked. */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            // Recycled only after compress has read the pixels.
            bmp.recycle()
        }
        return output.toByteArray()
    }

    /** A unique transaction id for a share request of this type. */
    fun buildTransaction(type: String): String = type + System.currentTimeMillis()
}
