/*
 * Shows a list of RegionEntity rows, each with its city name and a "more" indicator. The data is
 * supplied after construction.
 */
package com.obleren.contactspace.ui.project.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.RegionEntity

class RegionAdapter:
    BaseQuickAdapter<RegionEntity, BaseViewHolder>(R.layout.item_region_bottom_layout, null) {
    override fun convert(holder: BaseViewHolder, item: RegionEntity) {
        holder.setText(R.id.tvRegion,item.city.name)
        // The "more" icon is visible only when item.isMore is true.
        holder.setGone(R.id.ivMore,!item.isMore)
    }

}
