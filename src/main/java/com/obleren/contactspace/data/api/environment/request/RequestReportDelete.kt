package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 删除筛选
 */
class RequestReportDelete(
    var accessToken: String,
    var id: Int,
) : BaseRequest()
