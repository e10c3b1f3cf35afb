package com.obleren.contactspace.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

//二级节点
data class SecondNode(
    override val childNode: MutableList<BaseNode>,
    val title: String,
    val categoryId: Int,
    val number: Int
) : BaseExpandNode()
