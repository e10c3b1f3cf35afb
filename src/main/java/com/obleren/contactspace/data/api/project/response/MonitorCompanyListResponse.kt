package com.obleren.contactspace.data.api.project.response

/**
 * 监测单位
 */
data class MonitorCompanyListResponse(
    val companyName: String,
    val id: Int
)
