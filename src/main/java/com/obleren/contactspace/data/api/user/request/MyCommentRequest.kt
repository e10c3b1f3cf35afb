/*
 * Paged request with an access token; page must be given, while limit defaults to 10.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class MyCommentRequest(
    val accessToken: String,
    val page: Int,
    val limit: Int = 10,
) : BaseRequest()
