/*
 * Paged body for the likes on the item with this Int id; limit defaults to 10.
 */
package com.obleren.contactspace.data.api.topic.request

import com.obleren.contactspace.data.api.BaseRequest

class GoodListRequest(
    token: String,
    val id: Int,
    val start: Int,
    val limit: Int = 10
) : BaseRequest() {
    val accessToken = token
}
