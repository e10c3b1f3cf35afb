/*
 * Holds one page of ProgressItem records alongside paging counters and an untyped orders list.
 */
package com.obleren.contactspace.data.api.environment.response

data class ProgressPage(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<ProgressItem>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
