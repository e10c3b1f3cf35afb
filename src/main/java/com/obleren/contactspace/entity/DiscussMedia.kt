/*
 * itemType from MultiItemEntity lets a multi-type list adapter pick the row layout for the file at
 * filePath.
 */
package com.obleren.contactspace.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DiscussMedia(override var itemType:Int,var filePath:String):MultiItemEntity
