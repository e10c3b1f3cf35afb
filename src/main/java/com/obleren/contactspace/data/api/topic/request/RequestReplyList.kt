/*
 * Paged body for the replies under a String id; limit defaults to 10.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestReplyList(
    token: String,
    val id: String,
    val start: Int,
    val limit: Int = 10
) : BaseRequest() {
    val accessToken = token
}
