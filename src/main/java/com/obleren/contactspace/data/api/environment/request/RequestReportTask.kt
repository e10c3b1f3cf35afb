package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 新增条件筛选
 */
class RequestReportTask(
    var accessToken: String,
    var id: String, //条件筛选id
    var projectId: String,
    var taskName: String, //筛选名称
    var techUserAccId: String, //负责人id
    var startTime: String, //时间范围
    var endTime: String, //时间范围
) : BaseRequest()
