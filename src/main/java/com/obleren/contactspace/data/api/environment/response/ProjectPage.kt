/*
 * Carries one page of Project records together with its paging counters: current page, page count,
 * size and total.
 */
package com.obleren.contactspace.data.api.environment.response

data class ProjectPage(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<Project>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
