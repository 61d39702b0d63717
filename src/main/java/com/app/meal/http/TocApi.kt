/*
 * Retrofit builds the implementation of this interface from its annotations at runtime. Every
 * endpoint is a POST, and input goes as a converter-serialized @Body, as query parameters, or as
 * multipart parts. Most methods are suspend functions that return the parsed ResponseResult
 * directly and throw on transport or non-2xx HTTP failure, so callers run them in a coroutine and
 * check the code themselves. mongolist, filetoAliyunOSS1 and fileSliceUpload1 return a Call that
 * must be executed or enqueued. filetoAliyunOSS returns an RxJava Observable, which Retrofit can
 * only produce when an RxJava2 call adapter is installed on the Retrofit instance.
 */
package com.app.meal.http

import cn.pk.mylibrary.entity.ResponseResult
import com.app.meal.entity.AlipayextractBody
import com.app.meal.entity.BaseEntity
import com.app.meal.entity.BindPhoneBody
import com.app.meal.entity.BlacklistEntity
import com.app.meal.entity.CardOrderlistEntity
import com.app.meal.entity.CardOrderstateEntity
import com.app.meal.entity.CardviewEntity
import com.app.meal.entity.CollectaddBody
import com.app.meal.entity.CollectlistEntity
import com.app.meal.entity.FArameConfigviewEntity
import com.app.meal.entity.FrameConfigsaveBody
import com.app.meal.entity.FriendlistEntity
import com.app.meal.entity.GoupviewEntity
import com.app.meal.entity.GroupaddBody
import com.app.meal.entity.GroupaddEntity
import com.app.meal.entity.GroupeditBody
import com.app.meal.entity.ListData2Entity
import com.app.meal.entity.LoginByPhoneBody
import com.app.meal.entity.LoginEntity
import com.app.meal.entity.LoginUserBody
import com.app.meal.entity.MealEntity
import com.app.meal.entity.MealaddBody
import com.app.meal.entity.MealeditBody
import com.app.meal.entity.MealviewEntity
import com.app.meal.entity.MemberaddBody
import com.app.meal.entity.MongolistEntity
import com.app.meal.entity.MyMealEntity
import com.app.meal.entity.MyspaceEntity
import com.app.meal.entity.PagelistEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.entity.PrepayEntity
import com.app.meal.entity.ProfileInfoEntity
import com.app.meal.entity.RegenerateBody
import com.app.meal.entity.RegisterBody
import com.app.meal.entity.RelationUserInfoEntity
import com.app.meal.entity.RemarksBody
import com.app.meal.entity.ReportBody
import com.app.meal.entity.SaveBody
import com.app.meal.entity.ScFrameUserVipApplyviewEntity
import com.app.meal.entity.SignOffBody
import com.app.meal.entity.TextPageEntity
import com.app.meal.entity.TiktokloginBody
import com.app.meal.entity.UpdatePasswordBody
import com.app.meal.entity.UploadFileEntity
import com.app.meal.entity.UserListEntity
import com.app.meal.entity.UserVipApplySaveBody
import com.app.meal.entity.ViewTextEntity
import com.app.meal.entity.WechatloginBody
import com.app.meal.entity.WechatloginEntity
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Backend calls. Each path is the function name, scalar arguments are query parameters, and the
 * reply is {"code":0,"msg":"..","data":..} with code 0 for success.
 */
interface TocApi {

    // 账号
    @POST("userlogin")
    suspend fun userlogin(@Body body: LoginUserBody): ResponseResult<LoginEntity.DataBean>

    /**
     * userlogin, loginByPhone, register and bindPhone all reply with LoginEntity.DataBean, so one
     * handler type can process the result of any of these four.
     */
    @POST("loginByPhone")
    suspend fun loginByPhone(@Body body: LoginByPhoneBody): ResponseResult<LoginEntity.DataBean>

    /**
     * wechatlogin and qqlogin take the same WechatloginBody, and tiktoklogin shares their
     * WechatloginEntity.DataDTO reply. That reply type differs from the LoginEntity.DataBean of
     * the password and phone paths.
     */
    @POST("wechatlogin")
    suspend fun wechatlogin(@Body body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO>

    @POST("qqlogin")
    suspend fun qqlogin(@Body body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO>

    @POST("tiktoklogin")
    suspend fun tiktoklogin(@Body body: TiktokloginBody): ResponseResult<WechatloginEntity.DataDTO>

    @POST("register")
    suspend fun register(@Body body: RegisterBody): ResponseResult<LoginEntity.DataBean>

    /**
     * The phone number goes in the query string, not in a body; the data is only a BaseEntity.
     */
    @POST("smsSendByAli")
    suspend fun smsSendByAli(@Query("phoneNumber") phoneNumber: String): ResponseResult<BaseEntity>

    @POST("updatePassword")
    suspend fun updatePassword(@Body body: UpdatePasswordBody): ResponseResult<BaseEntity>

    @POST("signOff")
    suspend fun signOff(@Body body: SignOffBody): ResponseResult<BaseEntity>

    /**
     * Retrofit drops a null query value, so viewText(null) sends the request with no tCode
     * parameter at all.
     */
    @POST("viewText")
    suspend fun viewText(@Query("tCode") tCode: String?): ResponseResult<ViewTextEntity.DataBean>

    // 绑定手机号 (CheckPhoneAct), 修改手机号 / 修改密码 (设置)
    @POST("bindPhone")
    suspend fun bindPhone(@Body body: BindPhoneBody): ResponseResult<LoginEntity.DataBean>

    /**
     * Both values travel as query parameters, unlike bindPhone, which sends a BindPhoneBody.
     */
    @POST("updatePhone")
    suspend fun updatePhone(@Query("phoneNumber") phoneNumber: String, @Query("verifyCode") verifyCode: String): ResponseResult<BaseEntity>

    /**
     * Both passwords are query parameters here, whereas updatePassword sends an UpdatePasswordBody
     * instead.
     */
    @POST("changePassword")
    suspend fun changePassword(@Query("oldPassword") oldPassword: String, @Query("newPassword") newPassword: String): ResponseResult<BaseEntity>

    // 用户信息
    @POST("personalInfo")
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean>

    @POST("save")
    suspend fun save(@Body body: SaveBody): ResponseResult<BaseEntity>

    @POST("frameConfigview2")
    suspend fun frameConfigview2(): ResponseResult<FArameConfigviewEntity.DataBean>

    @POST("frameConfigsave")
    suspend fun frameConfigsave(@Body body: FrameConfigsaveBody): ResponseResult<BaseEntity>

    /**
     * The data type is nullable, so a success reply may still carry null data that callers must
     * handle. A null userCode is left out of the query.
     */
    @POST("userInfo")
    suspend fun userInfo(@Query("userCode") userCode: String?): ResponseResult<ProfileInfoEntity.DataDTO?>

    @POST("relationUserInfo")
    suspend fun relationUserInfo(@Query("userCode") userCode: String?): ResponseResult<RelationUserInfoEntity.DataDTO>

    // 会员
    @POST("cardview")
    suspend fun cardview(@Query("cardCode") cardCode: String): ResponseResult<CardviewEntity.DataDTO>

    @POST("myspace")
    suspend fun myspace(): ResponseResult<MyspaceEntity.DataDTO>

    @POST("GetcardOrdersave")
    suspend fun GetcardOrdersave(
        @Query("cardCode") cardCode: String,
        @Query("bcCode") bcCode: String
    ): ResponseResult<PrepayEntity.DataDTO>

    @POST("cardOrderstate")
    suspend fun cardOrderstate(@Query("orderCode") orderCode: String): ResponseResult<CardOrderstateEntity.DataDTO>

    /**
     * pageSize comes before pageNum here, while pagelist1, blacklist and mealList put pageNum
     * first. Both are Int, so a swapped call still compiles.
     */
    @POST("cardOrderlist")
    suspend fun cardOrderlist(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): ResponseResult<CardOrderlistEntity.DataDTO>

    // 代理
    @POST("scFrameUserVipApplyview")
    suspend fun scFrameUserVipApplyview(@Query("applyType") applyType: String): ResponseResult<ScFrameUserVipApplyviewEntity.DataBean>

    /**
     * The data is typed Any, so any payload is left unparsed into a model and only the code and
     * msg are usable.
     */
    @POST("UserVipApplySave")
    suspend fun UserVipApplySave(@Body body: UserVipApplySaveBody): ResponseResult<Any>

    @POST("listData2")
    suspend fun listData2(@Query("code") code: String): ResponseResult<ListData2Entity.DataBean>

    @POST("alipayextract")
    suspend fun alipayextract(@Body body: AlipayextractBody): ResponseResult<Any>

    // 好友 / 群
    @POST("pagelist1")
    suspend fun pagelist1(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userName2") userName2: String?,
        @Query("userMobile2") userMobile2: String? = null
    ): ResponseResult<PagelistEntity.DataBean>

    /**
     * This has the same parameters and reply type as pagelist1, but userMobile2 has no default
     * here, so callers must pass it, possibly as null, which omits it.
     */
    @POST("scFrameUserViplist")
    suspend fun scFrameUserViplist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userName2") userName2: String?,
        @Query("userMobile2") userMobile2: String?
    ): ResponseResult<PagelistEntity.DataBean>

    /**
     * A null userCode is omitted from the query rather than sent as the text null.
     */
    @POST("scFrameUserRelationdelete")
    suspend fun scFrameUserRelationdelete(@Query("userCode") userCode: String?): ResponseResult<Any>

    @POST("blacklist")
    suspend fun blacklist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<BlacklistEntity.DataDTO>

    @POST("relieve")
    suspend fun relieve(@Query("blacklistCode") blacklistCode: String?): ResponseResult<Any>

    /**
     * The query name is userCode2, while blackliststatus, the status lookup below, names the same
     * kind of value userCode.
     */
    @POST("blackadd")
    suspend fun blackadd(@Query("userCode2") userCode2: String): ResponseResult<Any>

    @POST("blackliststatus")
    suspend fun blackliststatus(@Query("userCode") userCode: String): ResponseResult<Any>

    @POST("remarks")
    suspend fun remarks(@Body body: RemarksBody): ResponseResult<Any>

    /**
     * The data is a bare list, not a paged object with totals like the other list calls.
     */
    @POST("userlist")
    suspend fun userlist(@Query("mealCode") mealCode: String?): ResponseResult<List<UserListEntity.DataDTO>>

    @POST("groupadd")
    suspend fun groupadd(@Body body: GroupaddBody?): ResponseResult<GroupaddEntity.DataDTO>

    /**
     * The data is nullable, as with userInfo, so a success reply may hold no group.
     */
    @POST("groupview")
    suspend fun groupview(@Query("groupCode") groupCode: String): ResponseResult<GoupviewEntity.DataDTO?>

    @POST("groupedit")
    suspend fun groupedit(@Body body: GroupeditBody): ResponseResult<Any>

    /**
     * The same nullable-body rule as groupadd applies: a null MemberaddBody fails when the call is
     * made.
     */
    @POST("memberadd")
    suspend fun memberadd(@Body body: MemberaddBody?): ResponseResult<Any>

    /**
     * Both codes are required; memCode selects the member removed from the group named by
     * groupCode.
     */
    @POST("Kickout")
    suspend fun Kickout(
        @Query("groupCode") groupCode: String,
        @Query("memCode") memCode: String
    ): ResponseResult<Any>

    @POST("groupremove")
    suspend fun groupremove(@Query("groupCode") groupCode: String): ResponseResult<Any>

    @POST("memberquit")
    suspend fun memberquit(@Query("groupCode") groupCode: String): ResponseResult<Any>

    // 会话 / 消息
    @POST("friendlist")
    suspend fun friendlist(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
        @Query("key") key: String?
    ): ResponseResult<FriendlistEntity.DataDTO>

    /**
     * The query name has a leading underscore (_id), while deletesystem uses plain id.
     */
    @POST("deletefriend")
    suspend fun deletefriend(@Query("_id") _id: String?): ResponseResult<Any>

    /**
     * This reuses FriendlistEntity.DataDTO as its reply type, so system notices parse into the
     * same model as friendlist.
     */
    @POST("noticesystem")
    suspend fun noticesystem(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): ResponseResult<FriendlistEntity.DataDTO>

    @POST("deletesystem")
    suspend fun deletesystem(@Query("id") id: String?): ResponseResult<Any>

    // 签到 / 举报
    @POST("signIn")
    suspend fun signIn(): ResponseResult<Any>

    @POST("signInList")
    suspend fun signInList(): ResponseResult<List<String>>

    @POST("report")
    suspend fun report(@Body body: ReportBody): ResponseResult<Any>

    /**
     * Unlike pagelist1, this puts pageSize first. A null cateCode or searchValue is simply omitted
     * from the query.
     */
    @POST("pagelist")
    suspend fun pagelist(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
        @Query("cateCode") cateCode: String?,
        @Query("searchValue") searchValue: String?
    ): ResponseResult<TextPageEntity.DataDTO>

    /**
     * This is not a suspend function, so it can be executed synchronously off the main thread or
     * enqueued. Its query names are lower-case pagesize and pageindex, unlike the pageSize and
     * pageNum used elsewhere.
     */
    @POST("mongolist")
    fun mongolist(
        @Query("pagesize") pagesize: Int,
        @Query("pageindex") pageindex: Int,
        @Query("to") to: String
    ): Call<ResponseResult<MongolistEntity.DataDTO>>

    // 密语
    @POST("random")
    suspend fun random(): ResponseResult<String>

    @POST("MealNormallist")
    suspend fun MealNormallist(@Query("type") type: String): ResponseResult<List<String>>

    /**
     * Mealadd and regenerate both reply with MealEntity.DataDTO.
     */
    @POST("Mealadd")
    suspend fun Mealadd(@Body body: MealaddBody): ResponseResult<MealEntity.DataDTO>

    @POST("regenerate")
    suspend fun regenerate(@Body body: RegenerateBody): ResponseResult<MealEntity.DataDTO>

    @POST("Mealview")
    suspend fun Mealview(@Query("mealSign") mealSign: String): ResponseResult<MealviewEntity.DataDTO>

    /**
     * The same nullable-body rule as groupadd applies: passing null fails inside Retrofit.
     */
    @POST("Mealedit")
    suspend fun Mealedit(@Body body: MealeditBody?): ResponseResult<Any>

    /**
     * mealList and decodeList take identical paging parameters and share the MyMealEntity.DataDTO
     * reply.
     */
    @POST("mealList")
    suspend fun mealList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<MyMealEntity.DataDTO>

    @POST("decodeList")
    suspend fun decodeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<MyMealEntity.DataDTO>

    @POST("Mealdelete")
    suspend fun Mealdelete(@Query("mealCode") mealCode: String): ResponseResult<Any>

    @POST("Mealdelete2")
    suspend fun Mealdelete2(@Query("mealCode") mealCode: String): ResponseResult<Any>

    @POST("collectadd")
    suspend fun collectadd(@Body body: CollectaddBody): ResponseResult<Any>

    @POST("collectlist")
    suspend fun collectlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("mealType") mealType: String
    ): ResponseResult<CollectlistEntity.DataDTO>

    // 上传
    @Multipart
    @POST("filetoAliyunOSS")
    fun filetoAliyunOSS(@Part file: MultipartBody.Part): Observable<UploadFileEntity>

    /**
     * The reply is the whole UploadFileEntity, not wrapped in ResponseResult, whereas
     * filetoAliyunOSS2 below returns ResponseResult of UploadFileEntity.DataBean.
     */
    @Multipart
    @POST("filetoAliyunOSS1")
    fun filetoAliyunOSS1(@Part file: MultipartBody.Part): Call<UploadFileEntity>

    @Multipart
    @POST("filetoAliyunOSS2")
    suspend fun filetoAliyunOSS2(@Part file: MultipartBody.Part): ResponseResult<UploadFileEntity.DataBean>

    /**
     * Each RequestBody part is named by its annotation. The unnamed MultipartBody.Part must carry
     * its own form field name, for example one built with MultipartBody.Part.createFormData.
     * Counts and hashes travel as text parts.
     */
    @Multipart
    @POST("fileSliceUpload1")
    fun fileSliceUpload1(
        @Part sliceFile: MultipartBody.Part,
        @Part("fileMd5") fileMd5: RequestBody,
        @Part("fileType") fileType: RequestBody,
        @Part("fileExtension") fileExtension: RequestBody,
        @Part("sliceCount") sliceCount: RequestBody,
        @Part("totalSliceCount") totalSliceCount: RequestBody,
        @Part("sliceMd5") sliceMd5: RequestBody
    ): Call<UploadFileEntity>
}
