/*
 * Request with an access token and the nickName, company, industry and regionId strings.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * Every field defaults to an empty string, so a caller can name only the fields it has.
 */
data class CustomerInfoCompleteRequest(
    val accessToken: String = "",
    val nickName  : String = "",
    val company   : String = "",
    val industry  : String = "",
    val regionId  : String = ""
) : BaseRequest()
