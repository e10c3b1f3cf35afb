/*
 * Holds one site record as a data class with mutable properties: region ids as Int, address and
 * statuses as String, times as String, coordinates as Double, and a nested list of DetectLocation
 * points.
 */
package com.obleren.contactspace.data.api.site.response

data class DataSiteItem(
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
    var latitude: Double, // 纬度
    var longitude: Double, // 经度
    var locationNum: Int,
    var ossKey: String,
    var payAmount: Double,
    var projectName: String,
    var provinceId: Int,
    var reason: String,
    var regionName: String,
    var userId: Int
)
