/*
 * Holds the same fields as ResponseProjectByModule plus an orders list, and as a data class its
 * equality compares all seven properties.
 */
package com.obleren.contactspace.data.api.environment.response

data class ResponsePublicProject(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<Project>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
