/*
 * Paged request carrying an access token, with limit defaulting to 10.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

data class MainInfoRequest(
    var accessToken: String,
    var page:Int,
    var limit:Int=10
) : BaseRequest()
