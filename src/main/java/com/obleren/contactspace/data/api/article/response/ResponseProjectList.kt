/*
 * Wraps one page of ProjectItem results with its page number, page count, page size and total
 * count.
 */
package com.obleren.contactspace.data.api.article.response

data class ResponseProjectList(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<ProjectItem>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
