package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * "accessToken": "string",
 * "approve": true,
 * "projectId": "string",
 * "reportOpinion": "string"
 */
data class RequestReportCheck(
    var accessToken:String,
    var projectId:String,
    var approve:Boolean,
    var reportOpinion:String

):BaseRequest()
