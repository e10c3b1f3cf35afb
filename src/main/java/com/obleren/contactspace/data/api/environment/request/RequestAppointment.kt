/*
 * Carries token, project and customer ids, phone, place and contract time, all as mutable strings.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestAppointment(
    var accessToken: String,
    var projectId: String,
    var customerAccId: String,
    var phone: String,
    var place: String,
    var contractTime: String
) : BaseRequest()
