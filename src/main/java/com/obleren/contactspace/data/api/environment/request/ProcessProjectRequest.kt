/*
 * Paged request carrying token, name, project type and status strings, with limit defaulting to
 * 10.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

data class ProcessProjectRequest(
    var accessToken: String,
    var page:Int,
    var name:String,
    var projectType:String,
    var status:String,
    var limit:Int=10
) : BaseRequest()
