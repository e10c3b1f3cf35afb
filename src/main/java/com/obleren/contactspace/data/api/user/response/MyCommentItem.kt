/*
 * Holds one user comment with the commenter's account and name details, plus an article and a
 * topic that may be null.
 */
package com.obleren.contactspace.data.api.user.response

data class MyCommentItem(
    val account: String,
    val article: Article?,
    val cellPhone: String,
    val comment: Comment,
    val insertTime: String,
    val nickName: String,
    val realName: String,
    val topic: Topic?,
    val type: Int,
    val uriPath: String,
    val userId: Int
)
