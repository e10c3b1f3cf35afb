/*
 * Pairs three description strings with three mutable PollutantItem lists; every property is a
 * reassignable var.
 */
package com.obleren.contactspace.data.api.project

data class PollutantCategoryDetail(
    var focusDes: String,
    var simplifyDes: String,
    var registDes: String,
    var blowDownList: MutableList<PollutantItem>,
    var guideList: MutableList<PollutantItem>,
    var monitorList: MutableList<PollutantItem>
)
