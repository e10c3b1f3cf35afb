/*
 * Request with an access token plus deptId and page; page is a String here, and both default to
 * empty.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class OrganizationRequest(
    val accessToken: String,
    val deptId:String  = "",
    val page: String  = "",
) : BaseRequest()
