/*
 * Shows a popup with two tappable text views that slides in from the top and slides back out to
 * the top. Taps go to an OnDel callback set through setOnDel: the delete view calls del() and the
 * edit view calls edit().
 */
package com.app.meal.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.app.meal.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class DelPopup(private val context: Context) : BasePopupWindow(context) {
    var tv_edit: TextView? = null

    private var img_del: TextView? = null

    init {
        setContentView(R.layout.popup_del)
    }

    override fun onViewCreated(contentView: View) {
        img_del = contentView.findViewById(R.id.img_del)
        tv_edit = contentView.findViewById(R.id.tv_edit)
        // Both listeners read ondel only when tapped, so setOnDel can be called before or after
        // the popup is shown; until it is set, taps do nothing.
        img_del!!.setOnClickListener { ondel?.del() }
        tv_edit!!.setOnClickListener { ondel?.edit() }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }

    interface OnDel {
        fun del()
        fun edit()
    }

    private var ondel: OnDel? = null

    fun setOnDel(del: OnDel) {
        ondel = del
    }
}
