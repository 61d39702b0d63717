package com.app.meal.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable run of text drawn in the given colour, underlined when asked; callers give onClick.
 */
abstract class MyClickSpan(context: Context?, private val color: Int, private val underline: Boolean) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
    }
}
