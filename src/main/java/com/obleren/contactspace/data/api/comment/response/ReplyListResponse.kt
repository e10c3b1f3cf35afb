/*
 * Carries one page of replies plus paging fields such as size, total and searchCount.
 */
package com.obleren.contactspace.data.api.comment.response

data class ReplyListResponse(//評論裡的回復分頁
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<ReplyItem>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
