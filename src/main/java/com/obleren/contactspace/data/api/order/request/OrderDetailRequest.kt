/*
 * Identifies one order by id for the detail, cancel and delete calls.
 */
package com.obleren.contactspace.data.api.order.request

import com.obleren.contactspace.data.api.BaseRequest

data class OrderDetailRequest(
    val accessToken: String,
    val id: Int
): BaseRequest()
