/*
 * Body that publishes comment text on the item with an Int id.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestPublishComment(
    token: String,
    val id: Int,
    val content: String
) : BaseRequest() {
    val accessToken = token
}
