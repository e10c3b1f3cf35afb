/*
 * Holds one detection point with its type, factor, label text and Double coordinates; DataSiteItem
 * keeps these in detectLocationList.
 */
package com.obleren.contactspace.data.api.site.response

data class DetectLocation(
    var detectFactor: String,
    var detectInfoId: Int,
    var detectLocation: String,
    var detectType: String,
    var detectTypeLabel: String,
    var id: Int,
    var latitude: Double,
    var longitude: Double
)
