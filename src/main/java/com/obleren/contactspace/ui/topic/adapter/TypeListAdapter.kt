/*
 * Shows DictItem labels as a type list in which a selected entry gets a left-line drawable
 * background and every other entry a plain white one. Load-more support comes from LoadMoreModule.
 */
package com.obleren.contactspace.ui.topic.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.dict.response.DictItem

class TypeListAdapter(data: MutableList<DictItem>) :
    BaseQuickAdapter<DictItem, BaseViewHolder>(
        R.layout.item_type_list,
        data
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DictItem) {
        holder.setText(R.id.tvType, item.label)
        val tvType = holder.getView<TextView>(R.id.tvType)
        // Both branches set the background, so a recycled view never keeps the selection look of
        // an earlier item.
        if (item.selected) {
            tvType.background = ContextCompat.getDrawable(context, R.drawable.shape_white_left_line)
        } else {
            tvType.background = ContextCompat.getDrawable(context, R.color.white)
        }
    }
}
