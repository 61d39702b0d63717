/*
 * Holds process-wide values that screens set and read between each other, plus a one-shot GET
 * helper. fetch runs the request on a new thread and hands the body back through the caller's
 * Handler. The Message's what echoes the code given to fetch, so one handler can tell several
 * replies apart by it.
 */
package com.app.meal.utils

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

/**
 * App-wide flags, and plain GET calls to the sign-in services' web APIs.
 */
object NetworkUtil {
    /** Which login screen receives the WeChat result: 1 LoginAct, 0 LoginPhoneAct. */
    var loginId = 0

    /** True while a chat screen is open. */
    var intoChat = false

    /** "1" when the open chat's friend is not blocked, "0" when blocked. */
    var black: String? = "1"

    /** The meal being made (kept across the making screens). */
    var mealCode: String? = ""

    /** How often the overlay permission was checked. */
    var overlayPermissionChecks = 0

    /**
     * Fetches url on a background thread and posts message what to handler, with the answer in its
     * data Bundle: "result" (text), or "imgdata" (bytes) for what 5. Nothing is posted when the fetch fails.
     */
    fun fetch(handler: Handler?, url: String, what: Int) {
        // A new thread per call, since Android refuses network I/O on the main thread.
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                // use closes the stream even when reading throws; the whole body is held in
                // memory.
                val bytes = connection.inputStream.use { it.readBytes() }
                connection.disconnect()
                val data = Bundle()
                // Code 5 marks a binary reply, so its bytes pass unconverted; every other code is
                // decoded as UTF-8 text.
                if (what == 5) {
                    data.putByteArray("imgdata", bytes)
                } else {
                    data.putString("result", String(bytes, Charsets.UTF_8))
                }
                val msg = Message.obtain()
                msg.what = what
                msg.data = data
                // With a null handler the fetch still runs and its result is dropped.
                handler?.sendMessage(msg)
            } catch (e: Exception) {
                Log.e("NetworkUtil", "get failed: $url", e)
            }
        }.start()
    }
}
