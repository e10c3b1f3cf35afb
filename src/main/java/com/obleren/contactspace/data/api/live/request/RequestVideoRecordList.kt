/*
 * Paged body for a team's video recordings; limit defaults to 10 per page.
 */
package com.obleren.contactspace.data.api.live.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestVideoRecordList(
    token: String,
    val teamId: String,
    val page: Int,
    val limit: Int = 10
) : BaseRequest() {
    val accessToken = token
}
