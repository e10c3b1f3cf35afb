/*
 * Pairs an access token and project id with an approve flag and opinion text.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestGrab(
    var accessToken: String,
    var projectId: String
) : BaseRequest()
