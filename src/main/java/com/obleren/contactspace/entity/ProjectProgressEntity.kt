package com.obleren.contactspace.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obleren.contactspace.data.api.project.response.ProgressItem

class ProjectProgressEntity(
    private var itemType: Int,
    var progressItem: ProgressItem,
    var isGreen: Boolean = false,
): MultiItemEntity {
    override fun getItemType() = itemType
    /**
     * Lets the view type change after construction; getItemType always returns the latest value.
     */
    fun setItemType(itemType:Int){
        this.itemType = itemType
    }
}
