/*
 * Renders each OrganizationTitle into an item_organization_title_layout row, setting its title
 * text and colour, and hiding the image when id is 0.
 */
package com.obleren.contactspace.chat.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.chat.main.model.OrganizationTitle

class OrganizationTitleAdapter(data:MutableList<OrganizationTitle>) :
BaseQuickAdapter<OrganizationTitle, BaseViewHolder>(R.layout.item_organization_title_layout,data){
    override fun convert(helper: BaseViewHolder, item: OrganizationTitle) {
        helper.setGone(R.id.organization_image,item.id == 0)
        // Id 0 is checked first, so such an item is green even when isChange is false; other items
        // are green only while isChange holds, gray otherwise.
        if(item.id==0){
            helper.setTextColorRes(R.id.organization_name, R.color.lightGreen)
        }else if(item.isChange){
            helper.setTextColorRes(R.id.organization_name, R.color.lightGreen)
        }else{
            helper.setTextColorRes(R.id.organization_name, R.color.color_gray_999999)
        }
        helper.setText(R.id.organization_name,item.title)
    }
}
