package com.app.meal.http

object Constant {
    /**
     * Handler message code of the verification-code countdown.
     */
    const val COUNTDOWN_TIME_CODE = 1

    /**
     * Countdown length in seconds.
     */
    const val total_time = 60
}
