/*
 * Asks for page page of income entries with accessToken; limit defaults to 10.
 */
package com.obleren.contactspace.data.api.income.request

import com.obleren.contactspace.data.api.BaseRequest

class IncomeListRequest(
    token: String,
    val page: Int,
    val limit: Int = 10
) : BaseRequest() {
    val accessToken = token
}
