/*
 * A page of orders in the current/pages/size/total shape, with records held as a mutable list.
 */
package com.obleren.contactspace.data.api.order.response

data class OrderListResponse(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<GenerateResponse>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
