package com.obleren.contactspace.home.index.model

import java.io.Serializable

/**
 * 城市：pid is the province id and code the city id, both kept as digit strings.
 */
data class City(
    val name: String,
    val pid: String,
    val code: String
) : Serializable
