package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 报告审核
 */
data class RequestReportCheck(
    var accessToken: String,
    var approve: Boolean,//true 同意 false拒绝
    var projectId: String,
    var reportOpinion: String,//操作描述
) : BaseRequest()
