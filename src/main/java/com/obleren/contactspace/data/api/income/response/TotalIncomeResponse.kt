/*
 * Mutable record of one named income amount and a total amount per user.
 */
package com.obleren.contactspace.data.api.income.response

data class TotalIncomeResponse(
    var createUser: Int,
    var id: Int,
    var incomeAmount: Double,
    var incomeName: String,
    var insertTime: String,
    var totalAmount: Double,
    var updateTime: String,
    var userId: Int
)
