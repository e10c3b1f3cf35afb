/*
 * Carries one page of ExpertItem records with the same paging fields as ResponseAppointmentList.
 */
package com.obleren.contactspace.data.api.environment.response

data class ResponseExpertList(
    var current: Int,
    var orders: List<Any>,
    var pages: Int,
    var records: List<ExpertItem>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
