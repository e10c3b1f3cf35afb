package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.dict.response.RegionResponse

/**
 * 当前选中的区域
 */
data class TopRegionEntity(
    val city: RegionResponse,
    var isSelected: Boolean
)
