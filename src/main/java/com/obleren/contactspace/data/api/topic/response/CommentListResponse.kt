/*
 * One page of comment records with its paging counters: current page, page size, page count and
 * total.
 */
package com.obleren.contactspace.data.api.topic.response

import com.obleren.contactspace.data.api.comment.response.CommentItem

data class CommentListResponse(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<CommentItem>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
}
