/*
 * Sets up process-wide state at startup. It stores itself in a static field, creates the shared
 * executors, and configures the libraries along with the default refresh header and footer. Other
 * code reaches the database and repository through this class. Both depend on onCreate having run:
 * the companion accessors throw until INSTANCE is set, and dataRepository throws while
 * mAppExecutors is null.
 */
package com.app.meal

import android.app.Application
import android.content.Context

import com.app.meal.database.AppDatabase
import com.app.meal.repositories.DataRepository
import com.app.meal.utils.TUIConfig
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.plugins.RxJavaPlugins

class MyApplication : Application() {
    var mAppExecutors: AppExecutors? = null

    override fun onCreate() {
        super.onCreate()
        // Set first so that code run by the later init calls can already reach the instance.
        INSTANCE = this
        mAppExecutors = AppExecutors()
        TUIConfig.init(this)

        DouYinOpenApiFactory.init(
            DouYinOpenConfig(
                "YOUR_DOUYIN_CLIENT_KEY"
            )
        )
        // An empty handler swallows RxJava errors that no subscriber can receive, so they never
        // reach the default handler, which would rethrow them and end the process.
        RxJavaPlugins.setErrorHandler { }
        // The creator runs for each refresh layout that has no header of its own, and tints the
        // header with the primary color on white.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)
            MaterialHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

    }

    val database: AppDatabase
        get() = AppDatabase.getInstance()

    fun getAppExecutors(): AppExecutors? {
        return mAppExecutors
    }

    /**
     * checkNotNull throws IllegalStateException if this is read before onCreate has created the
     * executors.
     */
    val dataRepository: DataRepository
        get() = DataRepository.getInstance(
            database,
            checkNotNull(mAppExecutors)
        )

    /**
     * Queued on the single disk thread, so it runs after earlier disk tasks and off the caller's
     * thread. Failures are dropped, and the caller gets no signal when it finishes. Does nothing
     * before onCreate.
     */
    fun clearDatabase() {
        if (mAppExecutors != null) {
            mAppExecutors!!.diskIO().execute {
                try {
                    database.clearAllTables()
                } catch (e: Exception) {
                }
            }
        }

    }

    companion object {
        var INSTANCE: MyApplication? = null
        /**
         * Both accessors throw NullPointerException until onCreate sets INSTANCE. The JvmName
         * keeps this getter from clashing with getInstance() on the JVM.
         */
        val instance: MyApplication @JvmName("instanceRef") get() = INSTANCE!!

        fun getInstance(): MyApplication {
            return INSTANCE!!
        }


    }
}
