/*
 * Holds one page query for environment projects, filtered by project name and status.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class EnvironmentMonitorProjectListRequest (
    var limit: Int,
    var page: Int,
    var accessToken: String,
    var projectName: String,
    var status: String
) : BaseRequest()
