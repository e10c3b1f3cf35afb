/*
 * Body for publishing a discussion in a topic: the text, a file type, and the ids of attached
 * files as Longs.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class DiscussPublishRequest(
    token: String,
    val topicId: String,
    val content: String,
    val fileType: String,
    val fileIdList: List<Long>
) : BaseRequest() {
    val accessToken = token
}
