/*
 * Renders the row of top regions, styling one item as selected from its isSelected flag. Selected
 * rows show the divider line on a white background with c64B765 text. Other rows hide the line on
 * a transparent background with black1 text. The adapter starts with null data, so rows appear
 * only once a list is set later.
 */
package com.obleren.contactspace.ui.expert.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.TopRegionEntity

class TopRegionAdapter :
    BaseQuickAdapter<TopRegionEntity, BaseViewHolder>(R.layout.item_top_region, null) {
    override fun convert(holder: BaseViewHolder, item: TopRegionEntity) {
        val resource = context.resources
        // Both branches set line, background and text colour, so a recycled row never keeps the
        // previous item's selection style.
        if (item.isSelected){
            holder.setGone(R.id.view_line,false)
            holder.getView<View>(R.id.ll_top_region).setBackgroundColor(resource.getColor(R.color.white,resource.newTheme()))
            holder.setTextColor(R.id.tv_city_name, resource.getColor(R.color.c64B765,resource.newTheme()))
        }else{
            holder.setGone(R.id.view_line,true)
            holder.getView<View>(R.id.ll_top_region).setBackgroundColor(Color.TRANSPARENT)
            holder.setTextColor(R.id.tv_city_name, resource.getColor(R.color.black1,resource.newTheme()))
        }
        holder.setText(R.id.tv_city_name,item.city.name)
    }
}
