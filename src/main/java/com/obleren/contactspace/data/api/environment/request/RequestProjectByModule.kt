package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 首页项目列表 筛选
 */
data class RequestProjectByModule(
    var accessToken: String, //accessToken
    var module: String, //模块类型
    var page: Int, //页码
    var limit: Int = 10, //每页条数
) : BaseRequest()
