/*
 * Holds one discussion entry with author details, counters and file paths, and maps it to a view
 * type for a multi-type list.
 */
package com.obleren.contactspace.data.api.topic.response

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DiscussDetailResponse(
    val accId: String,
    val avatarPath: String,
    val cellPhone: String,
    val commentNum: Int,
    val content: String,
    val createUser: Int,
    val filePathList: List<String>,
    val fileType: String,
    val id: Int,
    val insertTime: String,
    val nickName: String,
    val praiseNum: Int,
    val praiseStatus: Int,
    val realName: String,
    val topicId: Int,
    val updateTime: String
) : MultiItemEntity {
    /**
     * No paths gives 0; one image gives 3 and two or more give 1; video gives 2; any other type
     * gives 0.
     */
    override val itemType get() = if (filePathList.isEmpty()) 0 else if (fileType == "image" && filePathList.size != 1) {
        1
    } else if (fileType == "image" && filePathList.size == 1) {
        3
    } else if (fileType == "video") 2 else 0
}
