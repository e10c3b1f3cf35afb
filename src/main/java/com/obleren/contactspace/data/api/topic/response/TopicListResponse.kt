/*
 * A page of TopicItem records; records is mutable, so later pages can be appended in place.
 */
package com.obleren.contactspace.data.api.topic.response

data class TopicListResponse(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<TopicItem>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
