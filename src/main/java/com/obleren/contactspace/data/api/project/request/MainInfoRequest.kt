/*
 * Requests one page of main info with an access token, and limit falls back to 10 when omitted.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class MainInfoRequest (
    var accessToken: String,
    var page: Int,
    var limit: Int = 10
) : BaseRequest()
