/*
 * Paged token request whose fields are read-only vals, with limit defaulting to 10.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestAppointmentList(
    val accessToken: String,
    val page: Int,
    val limit: Int = 10
) : BaseRequest()
