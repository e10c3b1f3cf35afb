/*
 * The topic returned after publishing; its fields match TopicItem one for one.
 */
package com.obleren.contactspace.data.api.topic.response

data class TopicPublishResponse(
    var id: String,
    var title: String,
    var introduction: String,
    var partNum: Int,
    var type: String,
    var createUser: Int,
    var insertTime: String
)
