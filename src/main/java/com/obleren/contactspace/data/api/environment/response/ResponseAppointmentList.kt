/*
 * Carries one page of Appointment records alongside the paging counters and totals sent with it.
 */
package com.obleren.contactspace.data.api.environment.response

data class ResponseAppointmentList(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<Appointment>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
