/*
 * Holds one budget-build record as plain values, with no logic of its own; the package places it
 * among API response types. Being a data class, it gets equals, hashCode, toString and copy over
 * every constructor property.
 */
package com.obleren.contactspace.data.api.environment.response

/**
 * Every property is a non-null var with no default, so a caller must supply all of them, and any
 * of them can be changed after construction. Dates stay as unparsed strings, and flags such as
 * delFlag are strings too.
 */
data class BudgetBuildResponse (
    var address: String,
    var approvalDepart: String,
    var approvalNumber: String,
    var buildAddress: String,
    var buildNature: String,
    var buildOrg: String,
    var businessUserId: Int,
    var contact: String,
    var contractDraftId: Int,
    var contractImgId: Int,
    var coversArea: Double,
    var createUser: Int,
    var delFlag: String,
    var deliveryDate: String,
    var display: String,
    var endDate:String,
    var envInvest: Double,
    var estimatedPrice: Double,
    var examContract: Boolean,
    var expertReview: Boolean,
    var faxNumber: String,
    var greenArea: Double,
    var guidingPrice: Int,
    var id: Int,
    var industryType: String,
    var insertTime: String,
    var legalPerson: String,
    var name: String,
    var phoneNumber: String,
    var postalcode: String,
    var projectNo: String,
    var projectPlan: String,
    var projectType: String,
    var regionId: Int,
    var remarks: String,
    var reportOpinion: String,
    var reportType: String,
    var startDate: String,
    var status: String,
    var summary: String,
    var surveyOpinion: String,
    var techUserId: Int,
    var totalInvest: Double,
    var updateTime: String,
    var workDays: Int
)
