/*
 * Wraps one page of MyCommentItem records with counters for the current page, total pages, size
 * and total.
 */
package com.obleren.contactspace.data.api.user.response

data class MyCommentResponse(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<MyCommentItem>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
