/*
 * Wraps one page of policy records with its paging values: current page, page size, total and page
 * count.
 */
package com.obleren.contactspace.data.api.policy.response

data class PolicyListResponse(
    val current: Int,
    val orders: List<Any>,
    val pages: Int,
    val records: List<PolicyDetail>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
