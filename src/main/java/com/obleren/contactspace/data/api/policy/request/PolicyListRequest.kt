/*
 * Paged, sorted body for the policies in one category; limit defaults to 10.
 */
package com.obleren.contactspace.data.api.policy.request

import com.obleren.contactspace.data.api.BaseRequest

data class PolicyListRequest(
    val page: Int,
    val categoryId: Int,
    val orderBy: String,
    val asc: Boolean,
    val limit: Int = 10
) : BaseRequest()
