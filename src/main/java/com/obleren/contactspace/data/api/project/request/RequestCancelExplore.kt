/*
 * Immutable access token and project id, extending BaseRequest; equality compares both.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestCancelExplore(
    val accessToken: String,
    val projectId: String
) : BaseRequest()
