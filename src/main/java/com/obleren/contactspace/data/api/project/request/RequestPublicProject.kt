package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * "accessToken": "string",
 * "limit": 0,
 * "page": 0,
 * "projectType": "string"
 */
data class RequestPublicProject(
    val  accessToken:String,
    val  page:Int,
    val  projectType:String,
    val  limit:Int =10,

):BaseRequest()
