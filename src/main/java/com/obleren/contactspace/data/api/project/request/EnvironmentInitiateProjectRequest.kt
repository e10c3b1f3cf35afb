/*
 * Holds the fields for a request that starts an environment project: contact, location, schedule,
 * attached monitor info and its test items, in one data class extending BaseRequest.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.EnvironmentInitiateTestItem
import com.obleren.contactspace.entity.MonitorInfo

/**
 * Every property is a mutable var, and dates and IDs are plain strings whose format nothing here
 * checks.
 */
data class EnvironmentInitiateProjectRequest(
        var accessToken: String,
        var buildOrg: String,
        var contact: String,
        var countyId: String,
        var detailAddress: String,
        var endDate: String,
        var phoneNumber: String,
        var projectName: String,
        var startDate: String,
        var testCompanyId: String,
        var techPayment: String,
        var longitude: Double,
        var latitude: Double,
        var testRemark: String,
        var attachInfo: MonitorInfo,
        var testItemList: List<EnvironmentInitiateTestItem>
) : BaseRequest()
