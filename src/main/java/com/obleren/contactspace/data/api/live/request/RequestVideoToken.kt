/*
 * Body asking for a video token for a given uid and channel name.
 */
package com.obleren.contactspace.data.api.live.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestVideoToken(
    token: String,
    val uid: String,
    val channelName: String
) : BaseRequest() {
    val accessToken = token
}
