/*
 * A page of the user's own discussions as Record items; records is mutable, so pages can be
 * appended.
 */
package com.obleren.contactspace.data.api.topic.response

data class MyPublishResponse(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<Record>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
