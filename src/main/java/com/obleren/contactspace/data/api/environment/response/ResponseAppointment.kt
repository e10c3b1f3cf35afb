/*
 * Holds one appointment, with times as strings and user, customer and project links as integer
 * ids.
 */
package com.obleren.contactspace.data.api.environment.response

data class ResponseAppointment(
    var contractTime: String,
    var createUser: Int,
    var customerId: Int,
    var id: Int,
    var insertTime: String,
    var phone: String,
    var place: String,
    var projectId: Int,
    var updateTime: String,
    var userId: Int
)
