/*
 * Binds each FunctionType to a cell, showing its resId as the image and its name as the label.
 */
package com.obleren.contactspace.ui.environment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.FunctionType

class FunctionAdapter(layoutResId: Int, data: MutableList<FunctionType>) :
    BaseQuickAdapter<FunctionType, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: FunctionType) {
        // item is non-null by its declared type, so the !! here never throws.
        holder.setImageResource(R.id.item_environment_img, item!!.resId)
        holder.setText(R.id.item_environment_name, item.name)
    }
}
