/*
 * Wraps a mutable list of RegionResponse entries under the projectCityList property.
 */
package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.dict.response.RegionResponse

data class ProjectCityListBean(val projectCityList: MutableList<RegionResponse>)
