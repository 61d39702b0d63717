/*
 * Fills the popup's RecyclerView with SelectEntity rows and colours each title by its isSelect
 * flag. A tap rewrites isSelect across the caller's list in place, then passes that same list
 * object to the OnSelectClick set through setOnSelectClick. setAdapter looks the RecyclerView up
 * in the layout that init sets, so it is called after construction.
 */
package com.app.meal.popup

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import com.app.meal.R
import com.app.meal.entity.SelectEntity
import razerdp.basepopup.BasePopupWindow

/**
 * A drop-down of choices: a tap selects that entry only, hands the whole list to the listener and
 * closes the popup.
 */
class TypePopup(private val context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_type)
    }

    /**
     * Each call builds a new layout manager and adapter over the caller's list. The tap handler
     * changes that list directly, so the caller sees the new selection in its own list.
     */
    fun setAdapter(list: ArrayList<SelectEntity>) {
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(context)
        recyclerview.adapter = object : CommonAdapter<SelectEntity>(context, R.layout.item_type, list) {
            override fun convert(holder: ViewHolder, t: SelectEntity) {
                holder.setText(R.id.tv_title, t.title)
                // _485EE1 colours the selected entry and _999999 colours all the others.
                holder.getView<android.widget.TextView>(R.id.tv_title)
                    .setTextColor(ContextCompat.getColor(context, if (t.isSelect) R.color._485EE1 else R.color._999999))
                holder.itemView.setOnClickListener {
                    for (bean in list) {
                        // The match uses identity, not equals, so when two entries have equal
                        // fields only the tapped one ends up selected.
                        bean.isSelect = bean === t
                    }
                    // The listener is read at tap time, so setOnSelectClick may come after
                    // setAdapter; the popup dismisses even when no listener is set.
                    onSelectClick?.sure(list)
                    dismiss()
                }
            }
        }
    }

    interface OnSelectClick {
        fun sure(list: ArrayList<SelectEntity>)
    }

    private var onSelectClick: OnSelectClick? = null

    fun setOnSelectClick(select: OnSelectClick) {
        onSelectClick = select
    }
}
