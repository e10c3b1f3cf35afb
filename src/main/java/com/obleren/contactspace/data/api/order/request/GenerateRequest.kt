/*
 * Order-generation body, where clientType defaults to "0" unless the caller passes another.
 */
package com.obleren.contactspace.data.api.order.request

import com.obleren.contactspace.data.api.BaseRequest

data class GenerateRequest(
    val accessToken: String,
    val detectInfoId: Int,
    val clientType: String="0"
): BaseRequest()
