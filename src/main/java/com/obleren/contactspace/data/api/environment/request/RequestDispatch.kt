package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * 派发
 * @param accessToken token
 * @param endDate 结束日期
 * @param expertReview 是否需要专家评审
 * @param projectId 项目ID
 * @param projectPlan 技术方案--流程描述
 * @param reportType 估报类型
 * @param startDate 开始日期
 * @param techUserAccId 技术专家Id
 * @param techPayment 技术费
 */
data class RequestDispatch(
    var accessToken: String,
    var endDate: String,
    var expertReview: Boolean,
    var projectId: String,
    var projectPlan: String,
    var reportType: String,
    var startDate: String,
    var techUserAccId: String,
    var techPayment: String
):BaseRequest()
