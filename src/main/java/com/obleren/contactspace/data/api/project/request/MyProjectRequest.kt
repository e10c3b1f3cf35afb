/*
 * Bundles an access token with page, project name and status filters; limit defaults to 10.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class MyProjectRequest(

    var accessToken: String,
    var page: Int,
    var projectName: String,
    var status: String,
    var exportStatus: String = "",
    var limit: Int = 10

): BaseRequest()
