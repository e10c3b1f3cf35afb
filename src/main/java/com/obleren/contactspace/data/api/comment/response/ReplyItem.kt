/*
 * Models one reply inside a comment, linked to that comment by commentId and to the content and
 * user it answers through the to-prefixed fields.
 */
package com.obleren.contactspace.data.api.comment.response

data class ReplyItem(
    var accId: String,
    var account: String,
    var avatarPath: String,
    var commentId: Int,
    var content: String,
    var createUser: Int,
    var id: Int,
    var insertTime: String,
    var nickName: String,
    var toContent: String,
    var toId: Int,
    var toUserAccId: String,
    var toUserAccount: String,
    var toUserNickName: String,
    var updateTime: String
)
