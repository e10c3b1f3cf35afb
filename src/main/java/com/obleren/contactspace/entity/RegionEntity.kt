package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.dict.response.RegionResponse

/**
 * 省市区区域
 */
data class RegionEntity(
    val city: RegionResponse,
    val isMore:Boolean
)
