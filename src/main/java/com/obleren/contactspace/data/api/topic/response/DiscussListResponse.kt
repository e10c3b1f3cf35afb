/*
 * Wraps one page of discussion posts in records, with the paging counters beside it.
 */
package com.obleren.contactspace.data.api.topic.response

data class DiscussListResponse(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<DiscussItem>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
