/*
 * Names a group by groupId and sends the constructor's token as accessToken.
 */
package com.obleren.contactspace.data.api.chat.request

import com.obleren.contactspace.data.api.BaseRequest

class TeamProjectDetailRequest(
    token: String,
    val groupId: String
) : BaseRequest() {
    val accessToken = token
}
