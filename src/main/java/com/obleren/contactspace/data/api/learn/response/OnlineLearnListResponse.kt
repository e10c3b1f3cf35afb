/*
 * Wraps one page of OnlineLearnItem records with the paging numbers current, size, pages and
 * total.
 */
package com.obleren.contactspace.data.api.learn.response

data class OnlineLearnListResponse(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<OnlineLearnItem>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
