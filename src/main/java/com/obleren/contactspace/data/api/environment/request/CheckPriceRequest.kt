/*
 * Bundles an access token, approval flag, guiding price, project id and remarks, all as mutable
 * fields.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

data class CheckPriceRequest(
    var accessToken: String,
    var approve: Boolean,
    var guidingPrice: Double,
    var projectId: String,
    var remarks: String
) : BaseRequest()
