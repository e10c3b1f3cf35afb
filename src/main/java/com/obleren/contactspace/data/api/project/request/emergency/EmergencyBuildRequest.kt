/*
 * Holds the data for an emergency build request as mutable properties on a BaseRequest subclass.
 */
package com.obleren.contactspace.data.api.project.request.emergency

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.EmergencyInfo

/**
 * Only id has a default value, so callers may leave it out; every other property must be passed.
 */
data class EmergencyBuildRequest(
    var accessToken: String,
    var id: String = "",
    var buildOrg: String,
    var projectName: String,
    var contact: String,
    var phoneNumber: String,
    var managerId: String,
    var attachInfo: EmergencyInfo
) : BaseRequest()
