package com.obleren.contactspace.data.api.article.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 获取项目列表 请求参数
 */
data class RequestProjectList (
    var page: Int,
    var limit: Int = 10,
    var type: String = "1",
    var subType: String = "14",
) : BaseRequest()
