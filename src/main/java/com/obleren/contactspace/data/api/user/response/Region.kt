/*
 * Immutable region entry with lat/lng coordinates, codes and names; children is typed List<Any>,
 * so its elements need casting.
 */
package com.obleren.contactspace.data.api.user.response

data class Region(
    val children: List<Any>,
    val citycode: String,
    val id: Int,
    val lat: Double,
    val level: Int,
    val lng: Double,
    val mername: String,
    val name: String,
    val pid: Int,
    val pinyin: String,
    val sname: String,
    val yzcode: String
)
