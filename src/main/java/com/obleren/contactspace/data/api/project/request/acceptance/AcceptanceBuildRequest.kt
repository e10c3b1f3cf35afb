/*
 * Groups an access token, build organisation, project, contact and phone details, three schedule
 * dates kept as strings, a manager id and attached acceptance info into one request object.
 */
package com.obleren.contactspace.data.api.project.request.acceptance

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.AcceptanceInfo

/**
 * Only id has a default, so callers may leave it out; every field is var and can be changed after
 * construction.
 */
data class AcceptanceBuildRequest(
    var accessToken:String,
    var id:String = "",
    var buildOrg:String,
    var projectName:String,
    var contact:String,
    var phoneNumber:String,
    var startProjectDate:String,
    var endProjectDate:String,
    var debugProjectDate:String,
    var managerId:String,
    var attachInfo: AcceptanceInfo
): BaseRequest()
