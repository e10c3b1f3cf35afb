/*
 * Models one discussion post under a topic and derives its list item type from its attachments, so
 * a multi-type adapter can choose a layout; commentNum, praiseNum and praiseStatus are mutable so
 * they can be updated in place.
 */
package com.obleren.contactspace.data.api.topic.response

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DiscussItem(
    val accId: String,
    val avatarPath: String,
    val cellPhone: String,
    var commentNum: Int,
    val commentPage: Any,
    val content: String,
    val createUser: Int,
    val filePathList: List<String>,
    val fileType: String,
    val id: String,
    val insertTime: String,
    val nickName: String,
    var praiseNum: Int,
    var praiseStatus: Int,
    val realName: String,
    val topicId: Int,
    val updateTime: String
):MultiItemEntity{
    // 0: no attachments, 1: several images, 2: video, 3: single image
    override val itemType: Int get() {
        if (filePathList.isEmpty()){
            return 0
        }else if (fileType == "image" && filePathList.size != 1) {
            return 1
        }else if(fileType == "image" && filePathList.size == 1){
            return 3
        }else if(fileType == "video"){
            return 2
        }
        // Other file types with attachments fall back to type 0.
        return 0
    }
}
