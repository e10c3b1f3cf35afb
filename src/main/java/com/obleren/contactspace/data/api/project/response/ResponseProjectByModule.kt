/*
 * Wraps one mutable Project list with paging counters: current, pages, size, total.
 */
package com.obleren.contactspace.data.api.project.response

class ResponseProjectByModule(
        var current: Int,
        var pages: Int,
        var records: MutableList<Project>,
        var searchCount: Boolean,
        var size: Int,
        var total: Int
)
