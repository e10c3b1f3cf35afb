/*
 * Multi-type list item holding a ProgressItem and an isGreen flag; itemType returns the mutable
 * private type.
 */
package com.obleren.contactspace.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obleren.contactspace.data.api.project.response.ProgressItem

class ProjectProgressEntity(
    private var type: Int,
    var progressItem: ProgressItem,
    var isGreen: Boolean = false,
): MultiItemEntity {
    override val itemType: Int get() = type
    /**
     * Replaces the type, so itemType returns the new value afterward.
     */
    fun setItemType(itemType:Int){
        this.type = itemType
    }
}
