/*
 * Request body pairing an access token with a cell phone number.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class SearchRequest(
    val accessToken: String,
    val cellPhone: String
) : BaseRequest()
