/*
 * A new comment with content on id, together with the accessToken.
 */
package com.obleren.contactspace.data.api.comment.request

import com.obleren.contactspace.data.api.BaseRequest

class CommentSendRequest(
    token: String,
    val id: Int,
    val content: String
) : BaseRequest() {
    val accessToken = token
}
