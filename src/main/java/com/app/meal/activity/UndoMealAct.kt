/*
 * Looks up a meal by a code the user types, shows who sent it along with its content, and lets the
 * user delete it, collect it or open a chat with the sender. A search starts from the keyboard's
 * search or Enter key or from the confirm button and calls the view model's Mealview. On code 0
 * the activity's own Mealview fetches the current user's profile, fills the sender and meal fields
 * and shows a content fragment. The delete, collect and chat handlers then read those fields, so
 * they work as intended only after a successful lookup; until then, delete and collect toast an
 * error because mealCode is still empty.
 */
package com.app.meal.activity

import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.app.meal.R
import com.app.meal.databinding.ActUndoMealBinding
import com.app.meal.entity.CollectaddBody
import com.app.meal.entity.MealviewEntity
import com.app.meal.fragment.UndoAudioFragment
import com.app.meal.fragment.UndoPicFragment
import com.app.meal.fragment.UndoTextFragment
import com.app.meal.fragment.UndoVideoFragment
import com.app.meal.imentity.ChatInfoBean
import com.app.meal.popup.TipsPopup1
import com.app.meal.utils.ScreenUtil
import com.app.meal.viewmodel.UndoMealViewModel
import kotlinx.coroutines.launch

/*
撤销界面
 */
class UndoMealAct : BaseFullscreenVMActivity<UndoMealViewModel, ActUndoMealBinding>() {
     /**
      * Has a single slot; index 0 holds the content fragment, which each successful lookup
      * replaces before it goes into fl_container.
      */
     private var mFragments: Array<Fragment?> = arrayOfNulls(1)
    /**
     * Reset to false on every lookup and flipped locally after each successful collectadd call, so
     * the label follows this screen's toggles rather than any state read from the server.
     */
    var collect: Boolean = false//当前密语是否被收藏了的标识
    @JvmField
    var state = 0 //1 表示密语由当前用户发起
    /**
     * Set only after a lookup returns code 0, so it holds the last text that matched a meal.
     */
    var mealSign = "" //搜索密语

    //接口返回的对方的信息
    var to = ""
    var tophoto = ""
    var toname = ""
    /**
     * Empty means the meal has no group; a non-empty value makes the chat handler target the
     * group, using groupTitle as its name.
     */
    var groupCode = ""

    var groupTitle = ""

    var json = ""
    /**
     * Stays empty until a lookup succeeds; the delete and collect handlers check it before sending
     * any request.
     */
    var mealCode = ""
    override fun initParms(parms: Bundle?) {

    }

    /**
     * Registers the activity as click listener for every clickable view, so all taps arrive in
     * widgetClick.
     */
    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "喵喵"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // Rounds the outline with a 30dp corner radius; without the setClipToOutline call below,
        // the children would still draw square corners.
        viewBinding.view.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(0, 0, view!!.width, view.height, ScreenUtil.dip2px(30f));
            }
        })
        viewBinding.view.setClipToOutline(true)

        viewBinding.edittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        // Single-line text input wraps over at most 3 visible lines, so the keyboard's action key
        // triggers a search instead of adding a new line.
        viewBinding.edittext.setInputType(InputType.TYPE_CLASS_TEXT)
        viewBinding.edittext.setHorizontallyScrolling(false)//设置为多行显示
        viewBinding.edittext.setMaxLines(3)

        // Returning true consumes the search action or Enter key; any other action returns false
        // and falls through to default handling. The null check covers IME actions that arrive
        // with no key event.
        viewBinding.edittext.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    val content: String = viewBinding.edittext.getText().toString()
                    if (TextUtils.isEmpty(content)) {
                        toasterr("请输入内容")
                    } else {
                        // In this path the spinner is hidden as soon as the lookup returns. On
                        // success, Mealview then runs a second request without showing its own
                        // spinner.
                        viewModel.viewModelScope.launch {
                            showProgress()
                            val result = viewModel.Mealview(content)
                            dismissProgress()
                            if (result.code == 0) {
                                mealSign = content
                                Mealview(result.data!!) //接口请求成功
                            } else {
                                toasterr(result.msg)
                            }
                        }
                    }
                    return true
                }
                return false
            }
        })
        viewBinding.tvCollect.setOnClickListener(this)
        viewBinding.imgDel.setOnClickListener(this)

        //删除密语
        viewBinding.imageDel.setOnClickListener(this)
        //发起聊天
        viewBinding.imageChat.setOnClickListener(this)


    }

    override fun widgetClick(v: View?) {

        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_collect -> collectadd()
            // Same lookup as the keyboard path, but on success the spinner stays up until
            // Mealview's coroutine dismisses it after the profile request.
            R.id.tv_sure -> {
                //输入的密语
                val content: String = viewBinding.edittext.getText().toString()
                if (TextUtils.isEmpty(content)) {
                    toasterr("请输入内容")
                } else {
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result = viewModel.Mealview(content)
                        if (result.code == 0) {
                            mealSign = content
                            Mealview(result.data!!)
                        } else {
                            dismissProgress()
                            toasterr(result.msg)
                        }
                    }
                }

            }
            // Asks for confirmation before deleting. Without a mealCode from a prior lookup, it
            // shows a toast and no popup opens.
            R.id.image_del -> {//我的发起的密语 撤销
                if (TextUtils.isEmpty(mealCode)) {
                    toast("未知错误")
                    return
                }
                val popup = TipsPopup1(mContext)//创建dialog
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                popup.setTitle("您是否要删除该密语")
                popup.setLeftTitle("再想想")
                popup.setRightTitle("确定")
                popup.setSel(object : TipsPopup1.Sel {
                    // Runs only when the user taps the right-hand "确定" button of the popup.
                    override fun sure() {                   //删除由我发起的密语
                        viewModel.viewModelScope.launch {
                            showProgress()
                            // A meal this user started (state 1) goes through Mealdelete2; any
                            // other meal goes through Mealdelete.
                            val result = if (state == 1) {
                                viewModel.Mealdelete2(mealCode)
                            } else {
                                viewModel.Mealdelete(mealCode)
                            }
                            dismissProgress()
                            if (result.code == 0) {
                                // Only the data panel is hidden; mealCode and the other fields
                                // keep their values until the next lookup.
                                gone(viewBinding.layoutData)
                            } else {
                                toast(result.msg)
                            }
                        }
                        // Closes the popup right after the delete coroutine starts, without
                        // waiting for the result.
                        popup.dismiss()
                    }

                })

            }
            // Builds a ChatInfoBean from the fields of the last lookup plus a fresh profile fetch.
            // If the profile request fails, it shows no message and does not navigate.
            R.id.image_chat -> {//好友之间发起聊天
                //跳转聊天界面 组合聊天对象
                viewModel.viewModelScope.launch {
                    showProgress()
                    val result = viewModel.personalInfo()
                    dismissProgress()
                    if (result.code == 0) {
                        val bean = ChatInfoBean()
                        // For a group meal, the group code fills both groupCode and to, and a
                        // fixed photo string stands in for the sender's avatar.
                        if (!TextUtils.isEmpty(groupCode)) {
                            //设置存储的id为群聊的id
                            bean.groupCode = groupCode
                            bean.toname = groupTitle
                            bean.to = groupCode
                            bean.tophoto =
                                "http://upload.example/upload/1717552411891.jpg?Expires=2032912404&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_OSS_SIGNATURE"
                        } else {
                            bean.groupCode = ""
                            bean.toname = toname
                            bean.tophoto = tophoto
                            bean.to = to
                        }
                        // The sender side of the chat is the current user from the profile
                        // response; an empty header becomes "".
                        bean.from = result.data!!.userCode
                        bean.fromname = result.data?.userName
                        bean.fromphoto =
                            if (!TextUtils.isEmpty(result.data?.userHeader)) result.data?.userHeader else ""
                        val bundle = Bundle()
                        bundle.putSerializable("info", bean)
                        startActivity(ChatAct::class.java, bundle)
                    }
                }
            }
        }

    }

    /**
     * 获取发起人的相关信息并展示密语
     */
    fun Mealview(meal: MealviewEntity.DataDTO) {
        // Fetches the current user's profile so the meal's owner can be compared with the viewer.
        // That comparison needs the profile result, which is why it cannot finish in the caller's
        // coroutine.
        viewModel.viewModelScope.launch {
                val profile = viewModel.personalInfo()
                dismissProgress()
                visible(viewBinding.layoutData)
                //直接请求接口返回数据 插入一个的fragment
                if (meal != null) {
                    if (!TextUtils.isEmpty(meal.groupCode)) {
                        groupCode = meal.groupCode
                    } else {
                        groupCode = ""
                    }
                    if (!TextUtils.isEmpty(meal.groupTitle)) {
                        groupTitle = meal.groupTitle
                    } else {
                        groupTitle = ""
                    }
                    to = meal.userCode
                    // Clears state and the collect flag before the comparison so values from a
                    // previous lookup don't carry over.
                    state = 0
                    collect = false
                    viewBinding.tvCollect.setText("收藏该密语")
                    //判断并填充发起人的相关信息

                    if (profile.code == 0) {
                        // If the profile request fails, state stays 0 and deletion goes through
                        // Mealdelete.
                        if (profile.data?.userCode ==to){
                            state = 1
                        }
                    }

                    tophoto = if (!TextUtils.isEmpty(meal.userHeader)) meal.userHeader else ""
                    toname = if (!TextUtils.isEmpty(meal.userName)) meal.userName else ""
                    mealCode = meal.mealCode
                    GlideUtils.loadCircle(mContext, meal.userHeader, viewBinding.imgHead)
                    viewBinding.tvUserName.text = meal.userName + "发来的密语"

                    // Types "1" to "4" map to text, picture, audio and video fragments. Missing
                    // duration becomes "0" and a missing video image becomes "". Any other type
                    // leaves mFragments[0] as it was.
                    when (meal.mealType) {
                        "1" -> {
                            //文字
                            mFragments[0] = UndoTextFragment.newInstance(meal.mealContent)
                        }

                        "2" -> {
                            //图片
                            mFragments[0] = UndoPicFragment.newInstance(meal.mealContent)
                        }

                        "3" -> {
                            //音频
                            mFragments[0] = UndoAudioFragment.newInstance(
                                meal.mealContent, if (!TextUtils.isEmpty(meal.duration)) meal.duration else "0"
                            )
                        }

                        "4" -> {
                            //视频
                            mFragments[0] = UndoVideoFragment.newInstance(
                                meal.mealContent,
                                if (!TextUtils.isEmpty(meal.duration)) meal.duration else "0",
                                if (!TextUtils.isEmpty(meal.videoImage)) meal.videoImage else ""
                            )
                        }

                    }
                    // replace removes whatever fragment fl_container held and adds the new one, so
                    // only one meal's content shows at a time.
                    val transaction = supportFragmentManager.beginTransaction()
                    // 切换Fragment
                    transaction.replace(R.id.fl_container, mFragments[0]!!)
                    transaction.commit()
                }
        }

    }

    /**
     *密语收藏
     */
    fun collectadd() {
        // Collecting needs the mealCode from a successful lookup; without it, nothing is sent.
        if (TextUtils.isEmpty(mealCode)) {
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
                // The same request is sent whether collecting or uncollecting. Only the local flag
                // decides the label, e.g. false → true shows "取消收藏".
                collect = !collect
                if (collect) {
                    viewBinding.tvCollect.setText("取消收藏")
                } else {
                    viewBinding.tvCollect.setText("收藏该密语")
                }
            } else {
                toast(result.msg)
            }
        }
    }
}
