/*
 * Holds one acceptance project record as a plain data class, with its people as UserItem values,
 * its attachment details as AcceptanceInfo, and every date kept as an unparsed string.
 */
package com.obleren.contactspace.data.api.project.response.acceptance

import com.obleren.contactspace.data.api.project.response.ProjectGroup
import com.obleren.contactspace.data.api.project.response.UserItem
import com.obleren.contactspace.entity.AcceptanceInfo

/**
 * Every property is mutable and non-null except projectGroup and techUser, so only those two may
 * be absent; the generated equals, hashCode and copy use all twenty-eight fields.
 */
data class AcceptanceProject(
    var attachInfo: AcceptanceInfo,
    var buildOrg: String,
    var businessUser: UserItem,
    var contact: String,
    var createUser: Int,
    var customerUser: UserItem,
    var debugProjectDate: String,
    var economyCategoryLabel: String,
    var endDate: String,
    var endProjectDate: String,
    var expertReview: Boolean,
    var id: String,
    var insertTime: String,
    var managerUser: UserItem,
    var phoneNumber: String,
    var projectCategoryLabel: String,
    var projectGroup: ProjectGroup?,
    var projectName: String,
    var projectNo: String,
    var projectPlan: String,
    var reportOpinion: String,
    var reportTypeLabel: String,
    var startDate: String,
    var startProjectDate: String,
    var status: String,
    var techUser: UserItem?,
    var techPayment: Double,
    var updateTime: String,
)
