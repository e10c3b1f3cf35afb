package com.obleren.contactspace.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * @Description 一级节点
 **/
data class FirstNode(
    override val childNode: MutableList<BaseNode>,
    val title: String,
    val categoryId: Int,
    val number: Int
) : BaseExpandNode() {
}
