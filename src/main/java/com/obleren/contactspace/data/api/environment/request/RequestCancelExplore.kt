package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 勘察取消请求
 * @param accessToken token
 * @param projectId 项目ID
 */
data class RequestCancelExplore(
    val accessToken: String,
    val projectId: String
):BaseRequest()
