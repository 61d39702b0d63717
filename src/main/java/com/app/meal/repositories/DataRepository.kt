/*
 * Wraps the database's lead, mode and conversation DAOs behind one shared instance. Lead and mode
 * writes clear their table before inserting, and these writes and both single-row loads run on the
 * caller's thread. Conversation inserts and updates are queued on the disk executor instead, so
 * their effects show up later through the LiveData from loadConversationInfo.
 */
package com.app.meal.repositories

import androidx.lifecycle.LiveData
import com.app.meal.AppExecutors
import com.app.meal.database.AppDatabase
import com.app.meal.entity.ConversationInfo
import com.app.meal.entity.LeadEntity
import com.app.meal.entity.ModeEntity

//数据仓库
class DataRepository private constructor(var mDatabase: AppDatabase?, var mAppExecutors: AppExecutors?) {
    //lead
    fun insertLead(lead: LeadEntity) {
        //删除所有再插入，保证数据表是单行
        mDatabase!!.leadDao().deleteAll()
        mDatabase!!.leadDao().insert(lead)
    }

    //插入背景等模式
    fun insertMode(bean: ModeEntity) {
        mDatabase!!.modeDao().deleteAll()
        mDatabase!!.modeDao().insert(bean)
    }

    //清除登录缓存
    fun delAllLead() {
        mDatabase!!.leadDao().deleteAll()
    }

    //插入某人数据
    fun insertConversationInfo(list: List<ConversationInfo>) {
        // If the executors are null, the insert is silently skipped.
        mAppExecutors?.diskIO()?.execute {
            mDatabase!!.conversationDao().insertAll(list)
        }
    }

    //加载数据
    fun loadConversationInfo(): LiveData<List<ConversationInfo>> {
        return mDatabase!!.conversationDao().loadAll()
    }

    //更新
    fun updateConversationInfo(lastMessageTime: Long, lastMessage: String?, user_id: Int) {
        // Like the insert, this returns before the row changes and does nothing when the executors
        // are null.
        mAppExecutors?.diskIO()?.execute {
            mDatabase!!.conversationDao()
                .updateConversationInfo(lastMessageTime, lastMessage, user_id)
        }
    }

    //加载登录cache
    fun load(): LeadEntity? {
        return mDatabase!!.leadDao().loadAll()
    }

    //加载模式以及背景等
    fun loadMode(): ModeEntity? {
        return mDatabase!!.modeDao().loadAll()
    }

    companion object {
        @Volatile
        var instance: DataRepository? = null
        fun getInstance(
            mDatabase: AppDatabase,
            mAppExecutors: AppExecutors
        ): DataRepository {
            if (instance == null) {
                // Double-checked locking on the volatile field builds only one instance, and
                // arguments passed on later calls are ignored.
                synchronized(DataRepository::class) {
                    if (instance == null) {
                        instance = DataRepository(mDatabase, mAppExecutors)
                    }
                }
            }
            return instance!!
        }
    }
}
