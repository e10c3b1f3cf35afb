/*
 * A reply with content to id; toContent and toId describe the entry being answered, and
 * accessToken is sent as well.
 */
package com.obleren.contactspace.data.api.comment.request

import com.obleren.contactspace.data.api.BaseRequest

class ReplySendRequest(
    token: String,
    val id: Int,
    val content: String,
    val toContent: String,
    val toId: String
) : BaseRequest() {
    val accessToken = token
}
