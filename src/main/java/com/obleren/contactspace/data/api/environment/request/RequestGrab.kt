package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 抢单
 */
data class RequestGrab(
    var accessToken: String, //accessToken
    var projectId: String, //项目id
) : BaseRequest()
