/*
 * Body naming by id the item that good or noGood acts on.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class GoodRequest(
    token: String,
    val id: Int
) : BaseRequest() {
    val accessToken = token
}
