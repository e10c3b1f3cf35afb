/*
 * Groups an access token, id, risk source and EmergencyInfo into a BaseRequest subclass.
 */
package com.obleren.contactspace.data.api.project.request.emergency

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.EmergencyInfo

/**
 * All properties are read-only and none has a default.
 */
data class RequestEmergencyExplore(
    val accessToken: String,
    val id: String,
    val riskSource: String,
    val attachInfo: EmergencyInfo
) : BaseRequest()
