/*
 * Binds each MaterialEntity to a row showing its name and attachment count. It registers the count
 * label as a child-click view, so the host's item-child-click listener receives taps on it.
 */
package com.obleren.contactspace.ui.environment.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.MaterialEntity

class MaterialListAdapter(data: MutableList<MaterialEntity>) : BaseQuickAdapter<MaterialEntity, BaseViewHolder>(
    R.layout.item_material_list_layout, data
) {

    init{
        addChildClickViewIds(R.id.tvContact)
    }

    override fun convert(helper: BaseViewHolder, item: MaterialEntity) {
        helper.setText(R.id.tvTitle, item.name)
        // When data is non-empty, the count is coloured green; when it is empty, the row shows
        // zero in grey.
        if(item.data.size > 0){
            helper.setText(R.id.tvContact, "（附件${item.data.size}个）")
            helper.setTextColorRes(R.id.tvContact, R.color.lightGreen)
        }else{
            helper.setText(R.id.tvContact, "（附件0个）")
            helper.setTextColorRes(R.id.tvContact, R.color.color_gray_999999)
        }
    }
}
