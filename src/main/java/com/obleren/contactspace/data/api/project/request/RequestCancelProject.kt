/*
 * Holds a read-only access token and project id, extending BaseRequest.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestCancelProject(
    val accessToken: String,
    val projectId: String
) : BaseRequest()
