/*
 * Single paged read of income records from IncomeApi, sent with the stored token and the page
 * number on the IO dispatcher.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.income.IncomeApi
import com.obleren.contactspace.data.api.income.request.IncomeListRequest
import com.obleren.contactspace.data.api.income.response.IncomeListResponse
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The user's income records (bills), newest first, with the running total. */
class IncomeRepository {

    private val api: IncomeApi by lazy {
        RetrofitFactory.createApi(IncomeApi::class.java)
    }

    /**
     * The page number goes into IncomeListRequest with no range check, and a failed call throws
     * out of this suspend function.
     */
    suspend fun getIncomeList(page: Int): BaseResponse<IncomeListResponse> = withContext(Dispatchers.IO) {
        api.getIncomeList(IncomeListRequest(SPUtil.getToken(), page))
    }
}
