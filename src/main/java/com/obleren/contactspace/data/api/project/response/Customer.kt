/*
 * Plain data holder for a customer, where id is an Int and every other field is a String.
 */
package com.obleren.contactspace.data.api.project.response

data class Customer(
    var accId: String,
    var cellPhone: String,
    var id: Int,
    var nickName: String,
    var realName: String
)
