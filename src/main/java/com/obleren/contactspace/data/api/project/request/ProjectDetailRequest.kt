/*
 * Pairs a mutable access token with a project id, extending BaseRequest.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class ProjectDetailRequest(
    var accessToken: String,
    var projectId: String

): BaseRequest()
