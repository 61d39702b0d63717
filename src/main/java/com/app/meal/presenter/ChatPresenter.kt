package com.app.meal.presenter

import com.app.meal.utils.NetworkUtil

/**
 * The chat's send rule: nothing is sent while either side has blocked the other
 * (NetworkUtil.black "0", set by the chat screen from blackliststatus / blackadd).
 */
class ChatPresenter {
    /**
     * Incoming messages reach ChatFragment through EventBus, so there is no listener to set up.
     */
    fun initListener() {
    }

    fun canSend(): Boolean = "0" != NetworkUtil.black
}
