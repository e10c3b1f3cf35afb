package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 工程基础-专家列表
 *
 * @param accessToken token
 * @param page 页码
 * @param limit 每一页的条数 默认为10
 */
data class RequestExpertList(
    val accessToken: String,
    val page: Int,
    val limit: Int = 10
) : BaseRequest()
