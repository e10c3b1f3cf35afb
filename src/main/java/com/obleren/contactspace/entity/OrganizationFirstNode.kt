/*
 * Top-level expandable tree node carrying a title, a number and its mutable child nodes.
 */
package com.obleren.contactspace.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class OrganizationFirstNode(
    override val childNode: MutableList<BaseNode>,
    val title: String,
    val number: Int,
    ) : BaseExpandNode()
