/*
 * Represents one emergency-plan project as a single mutable record that groups its identity,
 * dates, labels, attached plan info and the user records for its business, customer, manager and
 * technical roles.
 */
package com.obleren.contactspace.data.api.project.response.emergency

import com.obleren.contactspace.data.api.project.response.ProjectGroup
import com.obleren.contactspace.data.api.project.response.UserItem
import com.obleren.contactspace.entity.EmergencyInfo

/**
 * Only projectGroup and techUser are nullable, so those two are the only fields a reader must
 * null-check. Dates and times stay as unparsed strings. Being a data class, equals, hashCode and
 * copy cover every field listed here.
 */
data class EmergencyProject(
    /**
     * 应急预案附件信息
     */
    var attachInfo: EmergencyInfo,
    /**
     * 施工单位
     */
    var buildOrg: String,
    /**
     * 业务经理信息
     */
    var businessUser: UserItem,
    var contact: String,
    /**
     * 创建者编码
     */
    var createUser: Int,
    /**
     * 客户经理信息
     */
    var customerUser: UserItem,
    /**
     * 调试项目投入日期
     */
    var debugProjectDate: String,
    var economyCategoryLabel: String,
    var endDate: String,
    /**
     * 停止项目投入日期
     */
    var endProjectDate: String,
    var expertReview: Boolean,
    var id: String,
    var insertTime: String,
    /**
     * 管理经理信息
     */
    var managerUser: UserItem,
    var phoneNumber: String,
    var projectCategoryLabel: String,
    var projectGroup: ProjectGroup?,
    var projectName: String,
    var projectNo: String,
    var projectPlan: String,
    /**
     * 报告意见
     */
    var reportOpinion: String,
    /**
     * 报告类型
     */
    var reportTypeLabel: String,
    var startDate: String,
    /**
     * 开始项目投入日期
     */
    var startProjectDate: String,
    /**
     * 风险源
     */
    var riskSource: String,
    var status: String,
    /**
     * 技术经理信息
     */
    var techUser: UserItem?,
    /**
     * 技术费用
     */
    var techPayment: Double,
    var updateTime: String
)
