/*
 * Holds one project record as an immutable value: dates and region IDs stay as unparsed strings,
 * coordinates as doubles, and updateTime as Any.
 */
package com.obleren.contactspace.data.api.project.response

/**
 * Being a data class, equality, hashCode, toString and copy cover every property, and all property
 * types are non-null.
 */
data class EnvironmentInitiateProjectResponse(
    val buildOrg: String,
    val cityId: String,
    val contact: String,
    val countyId: String,
    val createUserId: Int,
    val detailAddress: String,
    val endDate: String,
    val entNo: String,
    val id: String,
    val insertTime: String,
    val latitude: Double,
    val legalPerson: String,
    val longitude: Double,
    val phoneNumber: String,
    val projectName: String,
    val projectNo: String,
    val provinceId: String,
    val startDate: String,
    val status: String,
    val summary: String,
    val techPayment: Int,
    val techUserId: Int,
    val testCompanyId: Int,
    val unassigned: String,
    val updateTime: Any
)
