/*
 * Holds one page of Project records, plus the counters for paging through the whole result.
 */
package com.obleren.contactspace.data.api.project.response

data class ProjectPage(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<Project>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
