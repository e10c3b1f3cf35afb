/*
 * Binds each detection record into the search-place row layout. The project name goes in the
 * title, and the detailed address and detect time, joined by two spaces, go in the address field.
 */
package com.obleren.contactspace.ui.site.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.site.response.DataSiteItem

/**
 * 检测记录：project name, address and date.
 */
class DataSiteAdapter(data: MutableList<DataSiteItem>) :
    BaseQuickAdapter<DataSiteItem, BaseViewHolder>(R.layout.item_search_place_layout, data) {

    override fun convert(holder: BaseViewHolder, item: DataSiteItem) {
        holder.setText(R.id.item_search_place_title, item.projectName)
            .setText(R.id.item_search_place_address, "${item.detailedAddress}  ${item.detectTime}")
    }
}
