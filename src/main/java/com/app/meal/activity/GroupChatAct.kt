/*
 * Hosts a group chat screen: it reads a ChatInfoBean from the launch bundle, shows its name and up
 * to three member avatars in the top bar, and embeds a ChatFragment that receives the same bean.
 * doBusiness builds the bar and the fragment once. onResume asks the view model for the group by
 * groupCode on every return to the screen and rebuilds the avatars and title from the reply. info
 * is the shared state: initParms fills it, addHead reads its tophoto, and onResume overwrites
 * tophoto before calling addHead again. NetworkUtil.intoChat is set true while the screen lives
 * and back to false in onDestroy.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.app.meal.R
import com.app.meal.component.TUIChatService
import com.app.meal.databinding.ActGroupChatBinding
import com.app.meal.entity.GoupviewEntity
import com.app.meal.fragment.ChatFragment
import com.app.meal.imentity.ChatInfoBean
import com.app.meal.utils.NetworkUtil
import com.app.meal.viewmodel.GroupChatViewModel
import kotlinx.coroutines.launch

class GroupChatAct : BaseVMActivity<GroupChatViewModel, ActGroupChatBinding>() {
    var info: ChatInfoBean? = null
    private var chatFragment: ChatFragment? = null
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_right -> {
                val bundle = Bundle()
                // groupCode may be null here when no info arrived, and the extra is then stored as
                // null.
                bundle.putString("groupCode", info?.groupCode)
                startActivity(GroupChatInfoAct::class.java, bundle)
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        try {
            // A missing "info" extra makes the cast of null to a non-null type throw, which the
            // catch swallows, leaving info null; every later use goes through info?. or an
            // emptiness check.
            info = parms?.getSerializable("info") as ChatInfoBean
        } catch (e: Exception) {

        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        initStatusBar(R.color._ffffff)
        // Raised here and lowered only in onDestroy, so it stays true for the whole life of this
        // screen.
        NetworkUtil.intoChat = true
        NetworkUtil.black = "1"
        getViewBinding()!!.linTop.linLeft.setOnClickListener(this)
        getViewBinding()!!.linTop.linRight.setOnClickListener(this)
        getViewBinding()!!.linTop.rightTitle.setOnClickListener {
            _startActivity(ReportAct::class.java)
        }
        getViewBinding()!!.linTop.tvName.text = info?.toname
        addHead()
        chatFragment = ChatFragment()
        val bundle = Bundle()
        // The fragment receives the same bean under the same key; with no info the bundle stays
        // empty.
        info?.let { bundle.putSerializable("info", it) }
        chatFragment!!.arguments = bundle
        // The chat service is initialised before the fragment transaction is committed.
        TUIChatService.getInstance().init()
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved, at the cost that the transaction may be lost if the activity is restored.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.empty_view, chatFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * Rebuilds the avatar row from info.tophoto, a comma-separated list of image URLs: at most
     * three are shown, overlapped, followed by a more marker when the list was longer. For
     * "a,b,c,d" the row shows a, b, c and the marker; for "a" it shows one avatar and no marker.
     */
    fun addHead() {
        getViewBinding()!!.linTop.run {
            // Clearing first lets onResume call this repeatedly without duplicating avatars, and
            // an empty tophoto leaves the row blank because of the early return below.
            linHead.removeAllViews()
            val moreView = layoutInflater.inflate(R.layout.view_more, null)
            if (TextUtils.isEmpty(info?.tophoto)) return
            var list = info!!.tophoto!!.split(",")
            var ismore = false
            if (list.size > 3) {
                list = list.subList(0, 3)
                ismore = true
            }
            for (i in list.indices) {
                val headView = layoutInflater.inflate(R.layout.view_head, null)
                // Inflating with a null parent normally yields no layout params, so the else
                // branch usually runs and sets 32dp squares.
                if (headView.layoutParams != null) {
                    if (i > 0) {
                        (headView.layoutParams as LinearLayout.LayoutParams).leftMargin =
                            Utils.dpToPx(-20f)
                    }
                } else {
                    val mViewGroupLayoutParams =
                        LinearLayout.LayoutParams(
                            Utils.dpToPx(32f),
                            Utils.dpToPx(32f)
                        )
                    // Every avatar after the first is pulled 15dp left so it overlaps its
                    // neighbour.
                    if (i > 0) {
                        mViewGroupLayoutParams.leftMargin = Utils.dpToPx(-15f)
                    }
                    headView.layoutParams = mViewGroupLayoutParams
                }
                GlideUtils.loadCircle(
                    mContext!!,
                    list[i],
                    headView.findViewById<ImageView>(R.id.img)
                )
                linHead.addView(headView)
            }
            if (moreView.layoutParams != null) {
                (moreView.layoutParams as LinearLayout.LayoutParams).leftMargin =
                    Utils.dpToPx(-20f)
            } else {
                val mViewGroupLayoutParams =
                    LinearLayout.LayoutParams(
                        Utils.dpToPx(32f),
                        Utils.dpToPx(32f)
                    )
                mViewGroupLayoutParams.leftMargin = Utils.dpToPx(-15f)
                moreView.layoutParams = mViewGroupLayoutParams
            }
            // The marker is inflated and sized on every call but only added when more than three
            // URLs were given.
            if (ismore) linHead.addView(moreView)
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().viewModelScope.launch {
            // Without a chat info there is no group to look up.
            val result = getViewModel().groupview(info?.groupCode ?: return@launch)
            // Runs once the request returns, whatever its result code.
            dismissProgress()
            if (result.code == 0) {
                val data: GoupviewEntity.DataDTO? = result.data
                if (data != null) {
                    // An empty header becomes an empty string, so the following addHead call
                    // clears the row and draws nothing.
                    info?.tophoto = if (TextUtils.isEmpty(data.groupHeader)) {
                        ""
                    } else {
                        data.groupHeader
                    }
                    addHead()
                    getViewBinding()!!.linTop.tvName.text =
                        if (TextUtils.isEmpty(data.groupTitle)) {
                            ""
                        } else {
                            data.groupTitle
                        }
                }
            }
        }
    }

    override fun onDestroy() {
        NetworkUtil.intoChat = false
        super.onDestroy()
    }

    /**
     * 判断点击的是不是EditText
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
