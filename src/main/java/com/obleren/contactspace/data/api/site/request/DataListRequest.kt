/*
 * List request body: a coordinate pair plus a detect type.
 */
package com.obleren.contactspace.data.api.site.request

import com.obleren.contactspace.data.api.BaseRequest

data class DataListRequest(val longitude: Double, val latitude: Double, val detectType: String) : BaseRequest()
