/*
 * Detail payload for one detection record: region ids, address, coordinates, result, audit and
 * payment fields, and its detect locations.
 */
package com.obleren.contactspace.data.api.site.response

/**
 * All properties are mutable vars with no defaults.
 */
data class DataSiteDetailResponse(
    var auditStatus: String,
    var cityId: Int,
    var countyId: Int,
    var detailedAddress: String,
    var detectLocationList: List<DetectLocation>,
    var detectResult: String,
    var detectTime: String,
    var enableStatus: String,
    var id: Int,
    var insertTime: String,
    var latitude: Double,
    var locationNum: Int,
    var longitude: Double,
    var ossKey: String,
    var payAmount: Double,
    var projectName: String,
    var provinceId: Int,
    var reason: String,
    var regionName: String,
    var userId: Int
)
