/*
 * Wraps a list of ProgressItem records together with page counters and a searchCount flag.
 */
package com.obleren.contactspace.data.api.project.response

data class ProgressPage(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<ProgressItem>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
