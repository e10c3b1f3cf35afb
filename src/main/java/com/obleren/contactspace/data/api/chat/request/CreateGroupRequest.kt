package com.obleren.contactspace.data.api.chat.request

import com.obleren.contactspace.data.api.BaseRequest

/** A discussion group for the article articleId. */
class CreateGroupRequest(
    token: String,
    val articleId: Int,
    val title: String,
    val announcement: String
) : BaseRequest() {
    val accessToken = token
}
