/*
 * Retrofit endpoints for policies. One fetches the category tree for a type, and the other fetches
 * a page of policies in one category, sorted by a field and direction the caller chooses. Both are
 * suspend POSTs whose results come wrapped in BaseResponse.
 */
package com.obleren.contactspace.data.api.policy

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.policy.request.PolicyCategoryRequest
import com.obleren.contactspace.data.api.policy.request.PolicyListRequest
import com.obleren.contactspace.data.api.policy.response.PolicyCategory
import com.obleren.contactspace.data.api.policy.response.PolicyListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PolicyApi {
    //政策分类树
    @POST("policy/category/tree")
    suspend fun getPolicyCategory(@Body request: PolicyCategoryRequest): BaseResponse<List<PolicyCategory>>

    //政策分页列表
    @POST("policy/selectPage")
    suspend fun getPolicyList(@Body request: PolicyListRequest): BaseResponse<PolicyListResponse>
}
