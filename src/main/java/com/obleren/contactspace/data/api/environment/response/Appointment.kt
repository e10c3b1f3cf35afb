/*
 * Appointment record with place, phone and times, tied to a project and embedding its Customer.
 */
package com.obleren.contactspace.data.api.environment.response

data class Appointment(
    var contractTime: String,
    var id: Int,
    var insertTime: String,
    var phone: String,
    var place: String,
    var projectId: Int,
    var title: String,
    var user: Customer
)
