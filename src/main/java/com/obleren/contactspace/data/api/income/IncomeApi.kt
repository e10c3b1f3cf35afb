/*
 * One suspend POST that returns a page of income records in the BaseResponse envelope. The page
 * size comes from IncomeListRequest.limit, 10 by default.
 */
package com.obleren.contactspace.data.api.income

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.income.request.IncomeListRequest
import com.obleren.contactspace.data.api.income.response.IncomeListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface IncomeApi {
    //收入明细
    @POST("income/selectPage")
    suspend fun getIncomeList(@Body request: IncomeListRequest): BaseResponse<IncomeListResponse>
}
