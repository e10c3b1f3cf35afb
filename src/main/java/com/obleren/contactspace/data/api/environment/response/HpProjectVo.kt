/*
 * Holds one project record as a single mutable value, with scalar details, linked people, a
 * department and file lists side by side. Several attributes appear twice, as a code and a display
 * label: building nature, industry, project type, report type, region and department. Attachments,
 * draft contracts and formal contracts are three separate lists of UploadFile. Dates and times are
 * plain strings, and amounts and areas are Double.
 */
package com.obleren.contactspace.data.api.environment.response

import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.user.response.Department

/**
 * No parameter has a default, so every construction must supply every field. Only techUser may be
 * null. Because every property is a var in a data class, changing one after the object is placed
 * in a hash-based set or map changes its hashCode, and lookups then miss it.
 */
data class HpProjectVo(
    var address: String,
    var approvalDepart: String, //审批单位
    var approvalNumber: String, //审批编号
    var attachmentList: List<UploadFile>,
    var buildAddress: String, //建设地点
    var buildNature: String, //建设性质
    var buildNatureLabel: String, //建设性质
    var buildOrg: String, //建设单位
    var businessUser: UserItem, //拜访人
    var customerUser: UserItem,
    var managerUser: UserItem,
    var contact: String, //联系人
    var contractPrice: Double, //合同金额
    var coversArea: Double, //占地面积
    var createUser: Int, //创建者
    var deliveryDate: String, //约定交付日期
    var draftContractList : List<UploadFile>,
    var endDate: String, //预计结束日期
    var envInvest: Double, //环保投资额
    var estimatedPrice: Double, //预估价格
    var faxNumber: String, //传真号码
    var formalContractList : List<UploadFile>,
    var greenArea: Double, //绿化面积
    var guidingPrice: Double, //指导价格
    var id: Int,
    var industryLabel: String, //所在行业
    var industryType: String, //所在行业
    var insertTime: String,
    var legalPerson: String, //法人
    var name: String, //项目名称
    var phoneNumber: String, //电话号码
    var postalcode: String, //邮编
    var projectGroup: ProjectGroup,
    var projectNo: String, //项目编号
    var projectPlan: String, //主要工艺及规模
    var projectType: String, //项目类型
    var projectTypeLabel: String, //项目类型
    var regionId: Int,
    var regionLabel: String,
    var startDate: String, //预计开始日期
    var status: String,
    var summary: String, //摘要备注
    var techUser: UserItem?,
    var totalInvest: Double, //总投资额
    var latitude: Double,
    var longitude: Double,

    var updateTime: String,
    var workDays: Int,
    var remarks: String, //资料备注
    var surveyOpinion: String,
    var reportOpinion: String,
    var reportType: String,
    var reportTypeLabel: String,
    var contractOpinion:String,
    var examContract: Boolean,
    var expertReview: Boolean,

    var techPayment:String,
    var dept:Department,
    var deptLabel:String
)
