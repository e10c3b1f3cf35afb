/*
 * Immutable region record holding ids, names, codes, level, lat/lng coordinates and an untyped,
 * nullable-element children list.
 */
package com.obleren.contactspace.entity

data class Region(
    val children: List<Any?>,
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
