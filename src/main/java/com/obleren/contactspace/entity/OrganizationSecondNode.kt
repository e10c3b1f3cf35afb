/*
 * Expandable tree node wrapping one Record; because childNode is nullable, the node may carry no
 * child list at all.
 */
package com.obleren.contactspace.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obleren.contactspace.data.api.user.response.Record

data class OrganizationSecondNode (
    override val childNode: MutableList<BaseNode>?,
    val record: Record
) : BaseExpandNode()
