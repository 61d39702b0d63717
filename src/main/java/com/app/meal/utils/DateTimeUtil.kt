package com.app.meal.utils

object DateTimeUtil {

    /**
     * Seconds as minutes and seconds, two digits each: 9 gives "00:09", 75 gives "01:15".
     */
    fun formatSecondsTo00(seconds: Int): String {
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
