/*
 * Holds one record of project data, with ids and user references as Int, areas, investments and
 * prices as Double, two review flags as Boolean, and the date-named fields, codes and text as
 * String.
 */
package com.obleren.contactspace.data.api.environment.response

/**
 * All 45 properties are non-null vars, and the generated equals and hashCode use every one of
 * them, so changing a field alters the hash of an instance stored in a hash-based set or map.
 * updateTime alone is typed Any, so callers must check its runtime type before use.
 */
data class ResponseCancelExplore(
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
    var endDate: String,
    var envInvest: Double,
    var estimatedPrice: Double,
    var examContract: Boolean,
    var expertReview: Boolean,
    var faxNumber: String,
    var greenArea: Double,
    var guidingPrice: Double,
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
    var updateTime: Any,
    var workDays: Int
)
