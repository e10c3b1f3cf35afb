/*
 * Body naming the reply to delete, by a String id.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestDelReply(
    token: String,
    val id: String
) : BaseRequest() {
    val accessToken = token
}
