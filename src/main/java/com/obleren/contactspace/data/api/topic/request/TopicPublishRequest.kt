/*
 * Holds the values sent to publish a topic: token, text, title, introduction, type and attached
 * file ids.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

data class TopicPublishRequest(
    val accessToken: String,
    val content: String,
    val fileType: String,
    val fileIdList: List<Long>,
    val introduction: String,
    val title: String,
    val type: String
) : BaseRequest()
