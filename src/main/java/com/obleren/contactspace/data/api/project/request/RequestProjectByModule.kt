/*
 * Holds a name and an id; both may be omitted at construction.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestProjectByModule(
    var accessToken: String,
    var module: String,
    var page: Int,
    var limit: Int = 10
) : BaseRequest()
