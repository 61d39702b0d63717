/*
 * Bridges callers to a set of request functions: each method moves to the IO dispatcher, runs one
 * matching *ApiCall function inside apiCall, and returns the resulting ResponseResult unchanged.
 * Apart from the lazily built repository, the methods share no state here and need no call order.
 * Paged lookups take pageNum and pageSize, while body-based edits and adds return
 * ResponseResult<Any>.
 */
package com.app.meal.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.app.meal.entity.BlacklistEntity
import com.app.meal.entity.GroupaddBody
import com.app.meal.entity.GroupaddEntity
import com.app.meal.entity.MealeditBody
import com.app.meal.entity.MemberaddBody
import com.app.meal.entity.PagelistEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.entity.UserListEntity
import com.app.meal.repositories.DataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each suspend function here switches to Dispatchers.IO and returns whatever apiCall yields, so
 * callers on the main thread suspend instead of blocking. No argument is checked here; nullable
 * values go to the *ApiCall functions as given.
 */
class FriendsViewModel(application: Application) : BaseViewModel(application)
{

    /**
     * Built by createRepository on first access and reused afterwards for this view model
     * instance.
     */
    val repository by lazy {
        createRepository<DataRepository>()
    }

    /**
     * Passes both search filters through as they are, so either may be null.
     */
    suspend fun pagelist(pageNum: Int, pageSize: Int, userName: String?, userMobile: String?): ResponseResult<PagelistEntity.DataBean> {
        return withContext(Dispatchers.IO){
            apiCall { pagelistApiCall(pageNum, pageSize, userName, userMobile) }
        }
    }

    /**
     * This overload does not forward to the four-argument version with a null mobile; it calls a
     * separate request function.
     */
    suspend fun pagelist(pageNum: Int, pageSize: Int, userName: String?): ResponseResult<PagelistEntity.DataBean> {
        return withContext(Dispatchers.IO){
            apiCall { friendsViewModelPagelistApiCall(pageNum, pageSize, userName) }
        }
    }

    /**
     * Has the same parameters and result type as the four-argument pagelist but routes to a
     * different request function.
     */
    suspend fun scFrameUserViplist(pageNum: Int, pageSize: Int, userName: String?, userMobile: String?): ResponseResult<PagelistEntity.DataBean> {
        return withContext(Dispatchers.IO){
            apiCall { friendsViewModelScFrameUserViplistApiCall(pageNum, pageSize, userName, userMobile) }
        }
    }

    /**
     * The capitalised name is part of the API callers use, so renaming it breaks them.
     */
    suspend fun Mealedit(body: MealeditBody?): ResponseResult<Any> {
        return withContext(Dispatchers.IO){
            apiCall { mealeditApiCall(body) }
        }
    }

    /**
     * Unlike memberadd, the result carries typed data rather than Any.
     */
    suspend fun groupadd(body: GroupaddBody?): ResponseResult<GroupaddEntity.DataDTO> {
        return withContext(Dispatchers.IO){
            apiCall { groupaddApiCall(body) }
        }
    }

    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> {
        return withContext(Dispatchers.IO){
            apiCall { friendsViewModelPersonalInfoApiCall() }
        }
    }

    suspend fun memberadd(body: MemberaddBody?): ResponseResult<Any> {
        return withContext(Dispatchers.IO){
            apiCall { memberaddApiCall(body) }
        }
    }

    /**
     * Paging takes no filter, so every call covers the whole list one page at a time.
     */
    suspend fun blacklist(pageNum: Int, pageSize: Int): ResponseResult<BlacklistEntity.DataDTO> {
        return withContext(Dispatchers.IO){
            apiCall { blacklistApiCall(pageNum, pageSize) }
        }
    }

    /**
     * The code is forwarded even when null.
     */
    suspend fun relieve(blacklistCode: String?): ResponseResult<Any> {
        return withContext(Dispatchers.IO){
            apiCall { friendsViewModelRelieveApiCall(blacklistCode) }
        }
    }

    /**
     * The result wraps a list, not a paged bean like the other lookups.
     */
    suspend fun userlist(mealCode: String?): ResponseResult<List<UserListEntity.DataDTO>> {
        return withContext(Dispatchers.IO){
            apiCall { friendsViewModelUserlistApiCall(mealCode) }
        }
    }

    /**
     * Takes a user code where relieve takes a blacklist code, so the two are not interchangeable.
     */
    suspend fun scFrameUserRelationdelete(userCode: String?): ResponseResult<Any> {
        return withContext(Dispatchers.IO){
            apiCall { friendsViewModelScFrameUserRelationdeleteApiCall(userCode) }
        }
    }
}
