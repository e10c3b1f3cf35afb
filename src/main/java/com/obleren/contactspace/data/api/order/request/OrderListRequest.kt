/*
 * Paged list query where callers supply token, page and status, while limit defaults to 10 and
 * clientType to "0".
 */
package com.obleren.contactspace.data.api.order.request

import com.obleren.contactspace.data.api.BaseRequest

data class OrderListRequest(
    val accessToken: String,
    val page: Int,
    val orderStatus: String,
    val limit: Int = 10,
    val clientType: String="0"
): BaseRequest()
