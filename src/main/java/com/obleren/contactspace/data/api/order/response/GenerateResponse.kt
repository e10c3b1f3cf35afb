/*
 * One order created for a detection record, with its number, project, amount, status, and insert
 * and pay times.
 */
package com.obleren.contactspace.data.api.order.response

data class GenerateResponse(
    var id: Int,
    var orderNo: String,
    var detectInfoId: Int,
    var projectName: String,
    var payAmount: Double,
    var orderStatus: String,
    var insertTime: String,
    var payTime: String
)
