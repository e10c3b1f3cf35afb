/*
 * Declares the Retrofit calls for the paged expert list and for a single expert's detail. Each
 * call is a suspending POST that sends its request object as the body and gets the payload back
 * wrapped in BaseResponse.
 */
package com.obleren.contactspace.data.api.expert

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.expert.request.ExpertDetailRequest
import com.obleren.contactspace.data.api.expert.request.ExpertListRequest
import com.obleren.contactspace.data.api.expert.response.ExpertDetailResponse
import com.obleren.contactspace.data.api.expert.response.ExpertListResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both methods suspend, so they must be called from a coroutine.
 */
interface ExpertApi {
    //获取专家分页列表
    @POST("cms/expert/selectExpertPage")
    suspend fun getExpertList(@Body request: ExpertListRequest):BaseResponse<ExpertListResponse>

    //根据ID获取专家详情
    @POST("cms/expert/getById")
    suspend fun getExpertDetail(@Body request: ExpertDetailRequest):BaseResponse<ExpertDetailResponse>
}
