/*
 * Callback that delivers a city RegionResponse plus the province name, the province code and the
 * city code.
 */
package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.dict.response.RegionResponse

interface OnTopRegionSelectListener {
    fun onSelect(cityRegion: RegionResponse, provinceName: String, provinceCode: String, cityCode: String)
}
