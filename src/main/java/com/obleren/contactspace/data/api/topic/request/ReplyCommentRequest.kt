/*
 * Body replying under a String id; toId and toContent default to empty strings, so callers may
 * leave them out.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class ReplyCommentRequest(
    token: String,
    val id: String,
    val content: String,
    val toId: String = "",
    val toContent: String = ""
) : BaseRequest() {
    val accessToken = token
}
