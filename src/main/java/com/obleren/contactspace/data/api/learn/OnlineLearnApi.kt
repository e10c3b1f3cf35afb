package com.obleren.contactspace.data.api.learn

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.learn.request.OnlineLearnDetailRequest
import com.obleren.contactspace.data.api.learn.request.OnlineLearnListRequest
import com.obleren.contactspace.data.api.learn.response.OnlineLearnDetailResponse
import com.obleren.contactspace.data.api.learn.response.OnlineLearnListResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 在线学习API接口
 */
interface OnlineLearnApi {
    
    /**
     * 获取在线学习列表
     */
    @POST("cms/video/selectVideoPage")
    suspend fun getOnlineLearnList(
        @Body request: OnlineLearnListRequest
    ): BaseResponse<OnlineLearnListResponse>
    
    /**
     * 获取在线学习详情
     */
    @POST("cms/video/getById")
    suspend fun getOnlineLearnDetail(
        @Body request: OnlineLearnDetailRequest
    ): BaseResponse<OnlineLearnDetailResponse>
}
