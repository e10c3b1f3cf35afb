/*
 * Shows plain strings, one per row, in a layout chosen by the caller.
 */
package com.obleren.contactspace.ui.environment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R

/**
 * The caller's layout must contain a view with id item_project_state.
 */
class ProjectStateListAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_project_state, item)
    }
}
