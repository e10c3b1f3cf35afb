/*
 * Asks for page page of replies to id, with accessToken; limit defaults to 10.
 */
package com.obleren.contactspace.data.api.comment.request

import com.obleren.contactspace.data.api.BaseRequest

class ReplyListRequest(
    token: String,
    val id: Int,
    val page: Int,
    val limit: Int = 10
) : BaseRequest() {
    val accessToken = token
}
