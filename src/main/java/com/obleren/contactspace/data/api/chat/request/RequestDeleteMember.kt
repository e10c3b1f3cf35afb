/*
 * Body for ChatApi.removeMember: the team and a member account. accId is empty when omitted.
 */
package com.obleren.contactspace.data.api.chat.request

import com.obleren.contactspace.data.api.BaseRequest

class RequestDeleteMember(
    token: String,
    val teamId: String,
    val accId: String = ""
) : BaseRequest() {
    val accessToken = token
}
