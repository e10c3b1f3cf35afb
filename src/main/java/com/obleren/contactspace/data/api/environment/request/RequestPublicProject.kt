package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 首页公共池列表
 */
data class RequestPublicProject(
    val accessToken: String, //accessToken
    val page: Int, //页码
    val regionId: String, //区域ID
    val projectType: String, //项目类型
    val limit: Int = 10, //每页条数
) : BaseRequest()
