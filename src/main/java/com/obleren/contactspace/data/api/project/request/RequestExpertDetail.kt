/*
 * Read-only access token and expert id, extending BaseRequest.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestExpertDetail(
    val accessToken: String,
    val expertId: String
) : BaseRequest()
