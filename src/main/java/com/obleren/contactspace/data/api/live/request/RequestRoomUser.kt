/*
 * Body naming one room member; role, chatType and speakStatus default to null, so a caller sets
 * only the field it changes.
 */
package com.obleren.contactspace.data.api.live.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestRoomUser(
    token: String,
    val teamId: String,
    val accId: String,
    val role: Int? = null,
    val chatType: Int? = null,
    val speakStatus: Int? = null
) : BaseRequest() {
    val accessToken = token
}
