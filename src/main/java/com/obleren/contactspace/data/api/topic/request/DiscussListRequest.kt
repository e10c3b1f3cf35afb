/*
 * Paged body for the discussions of one topic, carrying a content string and a start value; limit
 * defaults to 10.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class DiscussListRequest(
    token: String,
    val topicId: String,
    val content: String,
    val start: Int,
    val limit: Int = 10
) : BaseRequest() {
    val accessToken = token
}
