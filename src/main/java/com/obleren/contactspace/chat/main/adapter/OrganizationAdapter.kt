/*
 * Node adapter for the organization tree that sends first-level nodes to a full-span group
 * provider and second-level nodes to the user provider by type code.
 */
package com.obleren.contactspace.chat.main.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obleren.contactspace.entity.OrganizationFirstNode
import com.obleren.contactspace.entity.OrganizationSecondNode

class OrganizationAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(FirstNodeProvider())
        addNodeProvider(SecondNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is OrganizationFirstNode) {
            // These codes must equal the providers' itemViewType values, 1 and 2; any other node
            // type gets -1, which matches neither provider.
            1
        } else if (node is OrganizationSecondNode) {
            2
        } else {
            -1
        }
    }
}
