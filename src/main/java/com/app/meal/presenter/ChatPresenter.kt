package com.app.meal.presenter

import com.app.meal.utils.NetworkUtil

/**
 * The chat's send rule: nothing is sent while either side has blocked the other
 * (NetworkUtil.black "0", set by the chat screen from blackliststatus / blackadd).
 */
class ChatPresenter {
    private var ready = false

    /**
     * Incoming messages reach ChatFragment through EventBus; here only the presenter is marked
     * ready for the input view.
     */
    fun initListener() {
        ready = true
    }

    fun canSend(): Boolean = ready && "0" != NetworkUtil.black
}
