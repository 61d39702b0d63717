/*
 * Displays one received message entry, called a meal, in a full-screen dialog-style activity,
 * using JSON passed in the launch bundle. initParms reads the extras, then doBusiness sizes the
 * window, registers clicks and parses the JSON into Mealview. Mealview loads the current user's
 * info, fills the sender, group, state and mealCode fields, and shows one fragment chosen by
 * mealType. The collect, delete and chat handlers read those fields, so they only work as intended
 * after Mealview's coroutine has finished.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.app.meal.R
import com.app.meal.databinding.UndoMealDialogBinding
import com.app.meal.entity.CollectaddBody
import com.app.meal.entity.MealviewEntity
import com.app.meal.entity.PersonalInfoEntity
import com.app.meal.fragment.UndoAudioFragment
import com.app.meal.fragment.UndoPicFragment
import com.app.meal.fragment.UndoTextFragment
import com.app.meal.fragment.UndoVideoFragment
import com.app.meal.imentity.ChatInfoBean
import com.app.meal.popup.TipsPopup1
import com.app.meal.viewmodel.UndoMealViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ISupportFragment

class UndoMealDialog : BaseFullscreenVMActivity<UndoMealViewModel, UndoMealDialogBinding>() {
    /**
     * Handles the four views registered in doBusiness; every network call runs in the view model's
     * coroutine scope with a progress indicator around it.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.tv_collect -> {
            collectadd()
            }
            R.id.img_del -> finish()
            R.id.image_chat -> {
                viewModel.viewModelScope.launch {
                    showProgress()
                    // If the info request returns a non-zero code, the progress indicator is still
                    // dismissed but no chat is opened.
                    val result = viewModel.personalInfo()
                    dismissProgress()
                    if (result.code == 0) {
                        val bean = ChatInfoBean()
                        // With no groupCode this is a one-to-one chat with the sender; otherwise
                        // the chat targets the group, so to is set to the groupCode and the group
                        // title is used as the name.
                        if (TextUtils.isEmpty(groupCode)){
                            bean.groupCode = ""
                            bean.toname = toname
                            bean.tophoto = tophoto
                            bean.to = to
                        }else{
                            bean.groupCode = groupCode
                            bean.toname = groupTitle
                            bean.to = groupCode
                            bean.tophoto = "http://files.example/upload/1717552411891.jpg?Expires=2032912404&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE"
                        }
                        val entity = result.data
                        // The sending side of the chat is always the current user, taken from the
                        // fresh personal info.
                        bean.from = entity.userCode
                        bean.fromname = entity.userName
                        bean.fromphoto = if (TextUtils.isEmpty(entity.userHeader)) "" else entity.userHeader
                        val bundle = Bundle()
                        bundle.putSerializable("info", bean)
                        startActivity(
                            ChatAct::class.java,
                            bundle
                        )
                    }
                }
            }
            R.id.image_del -> {
                // mealCode stays empty until Mealview sets it, for example when the json extra was
                // empty.
                if (TextUtils.isEmpty(mealCode)){
                    toast("未知错误")
                    return
                }
                val popup = TipsPopup1(mContext)
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.setTitle("您是否要删除该密语")
                popup.setLeftTitle("再想想")
                popup.setRightTitle("确定")
                popup.setSel(object : TipsPopup1.Sel {
                    override fun sure() {
                        viewModel.viewModelScope.launch {
                            showProgress()
                            // state is 1 only when Mealview found that the current user sent this
                            // meal; that picks Mealdelete2, and any other state uses Mealdelete.
                            val result = if (state == 1) {
                                viewModel.Mealdelete2(mealCode)
                            } else {
                                viewModel.Mealdelete(mealCode)
                            }
                            dismissProgress()
                            if (result.code == 0) {
                                finish()
                            } else {
                                toast(result.msg)
                            }
                        }
                        // This runs as soon as the coroutine is launched, so the popup closes
                        // before the delete request returns.
                        popup.dismiss()
                    }
                })
            }
        }
    }

    /**
     * A single-slot array spread into loadMultipleRootFragment; the slot stays null when mealType
     * matches none of the four cases.
     */
    private val mFragments: Array<ISupportFragment?> = arrayOfNulls(1)
    var mealSign: String = ""
    var json: String = ""
    /**
     * Relies on initParms having filled json before this runs.
     */
    override fun doBusiness(mContext: Context?) {
        title = ""
        init()
        viewBinding.tvCollect.setOnClickListener(this)
        viewBinding.imgDel.setOnClickListener(this)
        viewBinding.imageDel.setOnClickListener(this)
        viewBinding.imageChat.setOnClickListener(this)
        // When json is empty, Mealview never runs, so mealCode stays empty and collect and delete
        // only show the error toast.
        if (!TextUtils.isEmpty(json)) {
            Log.i("test44", json)
            val data = Gson().fromJson(json, MealviewEntity.DataDTO::class.java)
            Mealview(data)
        }
    }

    /**
     * Starts false whatever the server holds, and flips after each successful collectadd.
     */
    var collect = false
    /**
     * 0 by default; Mealview sets it to 1 when the current user is the sender.
     */
    var state = 0
    var mealCode: String = ""
    var to: String = ""//接收人编码
    var tophoto: String = ""//接收人头像
    var toname: String = ""//接收人名字
    var groupCode: String = ""
    var groupTitle: String = ""
    /**
     * The UI updates happen inside the coroutine, after the personal info request returns.
     */
    fun Mealview(meal: MealviewEntity.DataDTO) {
        viewModel.viewModelScope.launch {
            val result = viewModel.personalInfo()

            groupCode = if(TextUtils.isEmpty(meal.groupCode)) "" else meal.groupCode
            groupTitle = if(TextUtils.isEmpty(meal.groupTitle)) "" else meal.groupTitle
            to = meal.userCode
            // If the request fails or returns no data, state stays 0, and the delete handler then
            // uses Mealdelete.
            if (result.code == 0) {
                val entity = result.data as PersonalInfoEntity.DataBean?
                if (entity != null) {
                    // the meal was sent by the current user
                    if (entity.userCode == to) {
                        state = 1
                    }
                }
            }
            tophoto = if(TextUtils.isEmpty(meal.userHeader)) "" else meal.userHeader
            toname = if(TextUtils.isEmpty(meal.userName)) "" else meal.userName
            mealCode = meal.mealCode
            GlideUtils.loadCircle(
                mContext,
                meal.userHeader, viewBinding.imgHead
            )
            viewBinding.tvUserName.text = "${meal.userName}发来的密语"

            // For example, mealType "3" with an empty duration creates
            // UndoAudioFragment(mealContent, "0"), and "4" also passes an empty string when
            // videoImage is missing.
            when (meal.mealType) {
                "1" ->
                    mFragments[0] =
                        UndoTextFragment.newInstance(meal.mealContent)

                "2" -> mFragments[0] =
                    UndoPicFragment.newInstance(meal.mealContent)

                "3" -> mFragments[0] =
                    UndoAudioFragment.newInstance(meal.mealContent, if(TextUtils.isEmpty(meal.duration)) "0" else meal.duration)

                "4" -> mFragments[0] =
                    UndoVideoFragment.newInstance(meal.mealContent, if(TextUtils.isEmpty(meal.duration)) "0" else meal.duration,if(TextUtils.isEmpty(meal.videoImage)) "" else meal.videoImage)
            }
            // Shows the fragment at index 0 inside fl_container.
            loadMultipleRootFragment(R.id.fl_container, 0, *mFragments)
        }
    }


    /**
     * The same request is sent whether the meal is being collected or uncollected; the label
     * reflects only the local toggle.
     */
    fun collectadd() {
        if (TextUtils.isEmpty(mealCode)){
            toast("未知错误")
            return
        }
        viewModel.viewModelScope.launch {
            showProgress()
            val body = CollectaddBody()
            body.mealCode = mealCode
            val result = viewModel.collectadd(body)
            dismissProgress()
            if (result.code == 0) {
                // The label switches between the un-collect text and the collect text, based only
                // on this local flag.
                collect = !collect
                if (collect) {
                    viewBinding.tvCollect.text = "取消收藏"
                } else {
                    viewBinding.tvCollect.text = "收藏该密语"
                }
            } else {
                toast(result.msg)
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            // A missing key falls back to an empty string, so both fields are never null.
            mealSign = parms.getString("mealSign", "")
            json = parms.getString("json", "")
        }
    }

    private fun init() {
        setWindowSize()
    }

    /**
     * Stretches the window to the full display size in pixels, centred.
     */
    private fun setWindowSize() {
        val attributes = window.attributes
        attributes.width = resources.displayMetrics.widthPixels
        attributes.height = resources.displayMetrics.heightPixels
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }
}
