/*
 * Models one comment on an article, optionally carrying a nested page of its replies.
 */
package com.obleren.contactspace.data.api.comment.response

import java.io.Serializable

/**
 * Implements Serializable, so instances can be written whole through Java serialization.
 */
data class CommentItem(

    var accId: String,
    var account: String,
    var articleId: Int,
    var avatarPath: String,
    var content: String,
    var createUser: Int,
    var id: Int,
    var insertTime: String,
    var nickName: String,
    var replyPage: ReplyPage?=null,
    var updateTime: String
):Serializable
