/*
 * Uses the system Resources, so it needs no context; e.g. 10 dp at density 3.0 gives 30.0 px,
 * unrounded.
 */
package com.app.meal.utils

import android.content.res.Resources

object ScreenUtil {

    /**
     * dp to pixels with the screen's density, as a Float (e.g. for outline corner radii).
     */
    fun dip2px(dpValue: Float): Float {
        return dpValue * Resources.getSystem().displayMetrics.density
    }
}
