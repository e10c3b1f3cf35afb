/*
 * Deletes reply id and sends the constructor token as accessToken.
 */
package com.obleren.contactspace.data.api.comment.request

import com.obleren.contactspace.data.api.BaseRequest

class DelReplyRequest(
    token: String,
    val id: Int
) : BaseRequest() {
    val accessToken = token
}
