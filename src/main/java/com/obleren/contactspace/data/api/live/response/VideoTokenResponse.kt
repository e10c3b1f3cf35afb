/*
 * Wraps the video token string returned by the server.
 */
package com.obleren.contactspace.data.api.live.response

data class VideoTokenResponse(
    var token: String
)
