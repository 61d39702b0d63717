/*
 * Keeps one process-wide context, the application context of whatever init was given; appContext
 * stays null until init runs.
 */
package com.app.meal.utils

import android.content.Context

/**
 * 聊天界面配置: keeps the application context for the chat components.
 */
object TUIConfig {
    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
