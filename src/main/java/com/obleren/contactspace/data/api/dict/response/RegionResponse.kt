/*
 * One region node with coordinates, level and parent id pid. children holds the nested regions of
 * the same type, so the tree is recursive.
 */
package com.obleren.contactspace.data.api.dict.response

import java.io.Serializable

data class RegionResponse(
    var children: List<RegionResponse>,
    var citycode: String,
    var id: Int,
    var lat: Double,
    var level: Int,
    var lng: Double,
    var mername: String,
    var name: String,
    var pid: Int,
    var pinyin: String,
    var sname: String,
    var yzcode: String
) : Serializable
