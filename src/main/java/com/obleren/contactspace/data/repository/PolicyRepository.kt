/*
 * Reads policy categories and paged policy lists from PolicyApi on the IO dispatcher; neither call
 * sends a token.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.policy.PolicyApi
import com.obleren.contactspace.data.api.policy.request.PolicyCategoryRequest
import com.obleren.contactspace.data.api.policy.request.PolicyListRequest
import com.obleren.contactspace.data.api.policy.response.PolicyCategory
import com.obleren.contactspace.data.api.policy.response.PolicyListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PolicyRepository {

    private val api: PolicyApi by lazy {
        RetrofitFactory.createApi(PolicyApi::class.java)
    }

    /**
     * The type value is wrapped unchanged in PolicyCategoryRequest.
     */
    suspend fun getPolicyCategory(type: Int): BaseResponse<List<PolicyCategory>> = withContext(Dispatchers.IO) {
        api.getPolicyCategory(PolicyCategoryRequest(type))
    }

    suspend fun getPolicyList(page: Int, categoryId: Int, orderBy: String, asc: Boolean): BaseResponse<PolicyListResponse> =
        withContext(Dispatchers.IO) {
            // page, categoryId, orderBy and asc are passed by position, and limit keeps its
            // default of 10 for every request.
            api.getPolicyList(PolicyListRequest(page, categoryId, orderBy, asc))
        }
}
