/*
 * Carries only an access token and a project id, both mutable.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestPollutantCategory(
    var name: String = "",
    var id: String = ""
) : BaseRequest()
