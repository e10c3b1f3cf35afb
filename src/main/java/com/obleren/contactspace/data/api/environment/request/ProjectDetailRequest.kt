/*
 * Pairs an access token with one project id, both mutable.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

data class ProjectDetailRequest(
    var accessToken: String,
    var projectId:String
) : BaseRequest()
