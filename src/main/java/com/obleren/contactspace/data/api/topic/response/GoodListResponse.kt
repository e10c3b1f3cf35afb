/*
 * A page of like entries; records is mutable, so later pages can be appended in place.
 */
package com.obleren.contactspace.data.api.topic.response

data class GoodListResponse(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<GoodItem>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
