/*
 * The discussion as returned after publishing: its content and file paths, the author's account
 * and profile fields, comment and like counts, praiseStatus, and timestamps. Its fields match
 * Record field for field.
 */
package com.obleren.contactspace.data.api.topic.response

data class DiscussPublishResponse(
    var id: Int,
    var topicId: Int,
    var content: String,
    var fileType: String,
    var filePathList: List<String>,
    var accId: String,
    var avatarPath: String,
    var cellPhone: String,
    var nickName: String,
    var realName: String,
    var createUser: Int,
    var commentNum: Int,
    var praiseNum: Int,
    var praiseStatus: Int,
    var insertTime: String,
    var updateTime: String
)
