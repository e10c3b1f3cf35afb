/*
 * Body naming a team, with the token carried as accessToken.
 */
package com.obleren.contactspace.data.api.live.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestTeam(
    token: String,
    val teamId: String
) : BaseRequest() {
    val accessToken = token
}
