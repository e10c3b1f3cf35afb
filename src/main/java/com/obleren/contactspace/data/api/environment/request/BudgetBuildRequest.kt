package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.AttachInfo

/**
 * DESCRIPTION: 项目请求入参
 */
data class BudgetBuildRequest(
    var accessToken: String,
    var regionId: String = "",
    var name: String,
    var summary: String,
    var buildOrg: String,
    var legalPerson: String,
    var contact: String,
    var address: String,
    var phoneNumber: String,
    var buildAddress: String,
    var approvalDepart: String,
    var approvalNumber: String,
    var buildNature: String,
    var industryType: String,
    var coversArea: Double,
    var totalInvest: Double,
    var deliveryDate: String,
    var projectType: String,
    var greenArea: Double,
    var envInvest: Double,
    var faxNumber: String,
    var postalcode: String,
    var examContract: Boolean,
    var workDays: Int,
    var estimatedPrice: Double,
    var longitude: Double,
    var latitude: Double,
    var id: String = "",
    var deptId: String,
    var attachInfo: AttachInfo
) : BaseRequest()
