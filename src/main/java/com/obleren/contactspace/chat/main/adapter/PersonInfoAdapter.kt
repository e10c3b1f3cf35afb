/*
 * List adapter that fills each person-info row with the item's title and name, drawing rows from
 * the mutable list the caller supplies; binding has no other logic.
 */
package com.obleren.contactspace.chat.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.chat.main.model.PersonInfo

class PersonInfoAdapter(mData: MutableList<PersonInfo>) :
    BaseQuickAdapter<PersonInfo, BaseViewHolder>(R.layout.item_organization_person_info, mData) {

    override fun convert(holder: BaseViewHolder, item: PersonInfo) {
        holder.setText(R.id.item_organization_title, item.title)
        holder.setText(R.id.item_organization_name, item.name)
    }

}
