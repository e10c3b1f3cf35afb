package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 工程基础-专家详情
 *
 */
data class RequestExpertDetail(
    val accessToken: String,
    val expertId: String
) : BaseRequest()
