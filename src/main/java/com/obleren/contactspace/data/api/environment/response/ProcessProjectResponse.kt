/*
 * Wraps one page of Project records together with the current page, page size, total count and
 * page count.
 */
package com.obleren.contactspace.data.api.environment.response

data class ProcessProjectResponse(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<Project>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
