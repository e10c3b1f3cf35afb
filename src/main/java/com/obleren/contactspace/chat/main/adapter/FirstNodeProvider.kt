/*
 * Binds a first-level organization group row, showing its title with its number in parentheses and
 * an arrow that reflects expansion, and toggles the group through the owning node adapter when
 * clicked.
 */
package com.obleren.contactspace.chat.main.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.OrganizationFirstNode

class FirstNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_organization_first_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as OrganizationFirstNode
        helper.setText(R.id.txt_catalog, "${entity.title} (${entity.number})")
        // Expanded groups show the down arrow and collapsed ones the up arrow; e.g. title Sales
        // with number 5 reads "Sales (5)".
        if (entity.isExpanded) {
            helper.setImageResource(
                R.id.ivExpand,
                R.mipmap.icon_organization_more_down
            )
        } else {
            helper.setImageResource(
                R.id.ivExpand,
                R.mipmap.icon_organization_more_up
            )
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val entity = data as OrganizationFirstNode
        // Opening a collapsed group closes any other open one, so this click path leaves at most
        // one group expanded; the provider must already be attached to an adapter.
        if (entity.isExpanded)
            getAdapter()!!.collapse(position)
        else
            getAdapter()!!.expandAndCollapseOther(position)
    }
}
