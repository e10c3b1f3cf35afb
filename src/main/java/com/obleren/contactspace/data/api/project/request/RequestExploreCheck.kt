package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * approve picks the outcome; surveyOpinion is required in either case.
 */
data class RequestExploreCheck(
    var accessToken: String,
    var approve: Boolean,
    var projectId: String,
    var surveyOpinion: String //意见审核语
) : BaseRequest()
