/*
 * Report payload carrying a complaint type; both destination ids default to empty strings when
 * omitted.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

class ReportPersonRequest(
    var accessToken: String,
    var complainType: String,
    var destAccId: String = "",
    var destUserId: String = ""
) : BaseRequest()
