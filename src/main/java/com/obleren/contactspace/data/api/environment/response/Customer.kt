/*
 * Customer profile nested in Appointment, holding account, phone and name fields.
 */
package com.obleren.contactspace.data.api.environment.response

data class Customer(
    var accId: String,
    var cellPhone: String,
    var id: Int,
    var nickName: String,
    var realName: String
)
