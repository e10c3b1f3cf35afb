/*
 * Body for creating a team's live channel, carrying the token as accessToken and the orientation.
 */
package com.obleren.contactspace.data.api.live.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestCreateChannel(
    token: String,
    val teamId: String,
    val orientation: Int
) : BaseRequest() {
    val accessToken = token
}
