/*
 * Binds a list of PollutantItem rows, showing only each item's title in the item_appendix_title
 * view of the item_appencix_list_item layout.
 */
package com.obleren.contactspace.ui.manager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.project.PollutantItem

class AppendixAdapter(data : MutableList<PollutantItem>) : BaseQuickAdapter<PollutantItem, BaseViewHolder>(R.layout.item_appencix_list_item, data){
    override fun convert(holder: BaseViewHolder, item:  PollutantItem) {
        holder.setText(R.id.item_appendix_title, item.title)
    }
}
