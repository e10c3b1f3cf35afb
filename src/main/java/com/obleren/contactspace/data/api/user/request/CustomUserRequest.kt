/*
 * Paged request with an access token and realName; omitted arguments give page 1, limit 10 and an
 * empty realName.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class CustomUserRequest(
    val accessToken: String,
    val realName: String = "",
    val page: Int = 1,
    val limit: Int = 10
) : BaseRequest()
