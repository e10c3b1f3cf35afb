/*
 * Paged request with optional userRole and realName strings; omitted arguments give page 1, limit
 * 10 and empty strings.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class ProjectUserRequest(
    val accessToken: String,
    val userRole: String = "",
    val realName: String = "",
    val page: Int = 1,
    val limit: Int = 10
) : BaseRequest()
