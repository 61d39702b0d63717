/*
 * Groups three executors, each created once per instance. A single-thread executor runs disk tasks
 * one at a time in the order they are submitted. A pool of three threads runs network tasks. A
 * third executor hands tasks to the main thread. Callers reach each executor through its getter.
 */
package com.app.meal

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors() {
    //  :磁盘IO线程池，用于执行磁盘读写操作
    private val mDiskIO: Executor = Executors.newSingleThreadExecutor()

    //  :网络IO线程池，用于执行网络请求
    private val mNetworkIO: Executor = Executors.newFixedThreadPool(3)

    // :主线程  它将执行操作的东西指向主线程。
    private val mMainThread: Executor = MainThreadExecutor()

    fun diskIO(): Executor {
        return mDiskIO
    }

    fun networkIO(): Executor {
        return mNetworkIO
    }

    fun mainThread(): Executor {
        return mMainThread
    }

    /**
     * Runs each task later on the main thread by posting it to a handler bound to the main looper.
     * Because the task is posted, execute returns at once, even when it is called from the main
     * thread.
     */
    private class MainThreadExecutor : Executor {
        private val mainThreadHandler =
            Handler(Looper.getMainLooper())

        override fun execute(runnable: Runnable) {
            mainThreadHandler.post(runnable)
        }
    }
}
