/*
 * Paged body for topics, carrying a type, a title string and a start value; limit defaults to 10.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class TopicListRequest(
    token: String,
    val type: String,
    val title: String,
    val start: Int,
    val limit: Int = 10
) : BaseRequest() {
    val accessToken = token
}
