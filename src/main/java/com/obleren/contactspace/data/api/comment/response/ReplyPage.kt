/*
 * One page of ReplyItem records: the current page, the page count, the page size and the total
 * across all pages.
 */
package com.obleren.contactspace.data.api.comment.response

import java.io.Serializable

data class ReplyPage(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<ReplyItem>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
) : Serializable
