/*
 * Body for the paged expert list call, carrying the access token, search filters and page
 * position.
 */
package com.obleren.contactspace.data.api.expert.request

import com.obleren.contactspace.data.api.BaseRequest

data class ExpertListRequest(
    var accessToken: String,
    var industry: String,
    var expertName: String,
    var page: Int, // 页码
    var limit: Int, // 每页的数量
    var provinceId: String,
    var cityId: String
):BaseRequest()
