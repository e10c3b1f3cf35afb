/*
 * One page of TotalIncomeResponse records, with the current page, page count, page size and total
 * count.
 */
package com.obleren.contactspace.data.api.income.response

data class IncomeListResponse(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: MutableList<TotalIncomeResponse>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
