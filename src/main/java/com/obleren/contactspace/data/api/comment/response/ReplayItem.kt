/*
 * Holds one reply in a comment response: its author, content and times, plus the to-prefixed
 * fields naming the user and content it responds to.
 */
package com.obleren.contactspace.data.api.comment.response

data class ReplayItem(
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
