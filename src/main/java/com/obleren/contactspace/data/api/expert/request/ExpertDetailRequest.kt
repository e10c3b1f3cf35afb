/*
 * Body for the detail call: an access token plus the expert's integer id.
 */
package com.obleren.contactspace.data.api.expert.request

import com.obleren.contactspace.data.api.BaseRequest

data class ExpertDetailRequest(
    var accessToken: String,
    var id:Int
):BaseRequest()
