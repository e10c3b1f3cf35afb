/*
 * Read-only pair of access token and cell phone sent as a request.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

class UserInfoRequest(
    val accessToken: String,
    val cellPhone: String
) : BaseRequest()
