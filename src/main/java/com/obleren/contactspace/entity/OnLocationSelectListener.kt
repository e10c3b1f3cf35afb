/*
 * Callback that delivers a chosen RegionResponse together with province and city name strings.
 */
package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.dict.response.RegionResponse

interface OnLocationSelectListener {
    fun onSelect(region: RegionResponse, province: String, city: String)
}
