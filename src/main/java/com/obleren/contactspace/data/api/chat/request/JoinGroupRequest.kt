/*
 * Asks to join group groupId; Gson sends groupId and the token as accessToken.
 */
package com.obleren.contactspace.data.api.chat.request

import com.obleren.contactspace.data.api.BaseRequest

class JoinGroupRequest(
    token: String,
    val groupId: String
) : BaseRequest() {
    val accessToken = token
}
