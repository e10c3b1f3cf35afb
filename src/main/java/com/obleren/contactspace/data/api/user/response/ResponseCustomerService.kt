/*
 * Wraps one accId string; equality and copy come from the data class.
 */
package com.obleren.contactspace.data.api.user.response

data class ResponseCustomerService(
    val accId: String
)
