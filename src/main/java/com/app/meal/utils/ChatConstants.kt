package com.app.meal.utils

object ChatConstants {
    /**
     * load old data by order
     */
    const val GET_MESSAGE_FORWARD = 0

    /**
     * Each load mode needs a distinct value, from 0 to 3.
     */
    const val GET_MESSAGE_BACKWARD = 1

    /**
     * load old data and new data
     */
    const val GET_MESSAGE_TWO_WAY = 2

    /**
     * load data by locate
     */
    const val GET_MESSAGE_LOCATE = 3
}
