package com.obleren.contactspace.home.index.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 城市数据
 */
data class CityItem (
override val itemType: Int,
var city: City
) : MultiItemEntity
