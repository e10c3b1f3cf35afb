/*
 * Holds a project's approve flag and surveyOpinion text with its token; all four fields are
 * mutable vars.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestExploreCheck(
    var accessToken: String,
    var approve: Boolean,
    var projectId: String,
    var surveyOpinion: String
) : BaseRequest()
