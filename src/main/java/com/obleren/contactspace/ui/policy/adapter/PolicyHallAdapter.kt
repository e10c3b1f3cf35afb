/*
 * Tree adapter for the policy hall. It registers one full-span provider per node level and maps
 * each node's class to the view type its provider declares.
 */
package com.obleren.contactspace.ui.policy.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obleren.contactspace.entity.FirstNode
import com.obleren.contactspace.entity.SecondNode
import com.obleren.contactspace.entity.ThreeNode

class PolicyHallAdapter: BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(FirstNodeProvider())
        addFullSpanNodeProvider(SecondNodeProvider())
        addFullSpanNodeProvider(ThreeNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Types 1 to 3 must match the providers' itemViewType values, and any other node gets -1.
        return when (data[position]) {
            is FirstNode -> 1
            is SecondNode -> 2
            is ThreeNode -> 3
            else -> -1
        }
    }
}
