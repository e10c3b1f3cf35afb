/*
 * Binds each dictionary item's label as the text of one profession selection row. It does no click
 * or selection handling of its own.
 */
package com.obleren.contactspace.ui.expert.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.dict.response.DictItem

class ProfessionSelectAdapter(data: MutableList<DictItem>):
    BaseQuickAdapter<DictItem, BaseViewHolder>(R.layout.item_profession_select,data) {
    override fun convert(holder: BaseViewHolder, item: DictItem) {
            holder.setText(R.id.tv_profession_name,item.label)
    }
}
