/*
 * Bind request sending an access token and code; platform defaults to "android".
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class WxBindRequest(
    var accessToken : String,
    var code: String,
    val platform: String = "android"
) : BaseRequest()
