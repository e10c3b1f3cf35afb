/*
 * Retrofit endpoints for detection data: a list near a coordinate, then detail and a file for one
 * record chosen by id. Each call suspends, posts its request as the body and wraps the payload in
 * BaseResponse.
 */
package com.obleren.contactspace.data.api.site

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.site.request.DataDetailRequest
import com.obleren.contactspace.data.api.site.request.DataListRequest
import com.obleren.contactspace.data.api.site.response.DataSiteDetailResponse
import com.obleren.contactspace.data.api.site.response.DataSiteFile
import com.obleren.contactspace.data.api.site.response.DataSiteItem
import retrofit2.http.Body
import retrofit2.http.POST

interface DataSiteApi {
    /**
     * Selects by the caller's longitude, latitude and detect type, not by id.
     */
    @POST("etsDetectInfo/selectListByLng")
    suspend fun getDataList(
        @Body request: DataListRequest
    ): BaseResponse<List<DataSiteItem>>

    @POST("etsDetectInfo/getDetail")
    suspend fun getDataDetail(
        @Body request: DataDetailRequest
    ): BaseResponse<DataSiteDetailResponse>

    /**
     * Reuses the detail request type, so the same token and id fetch the file.
     */
    @POST("etsDetectInfo/getFile")
    suspend fun getDownloadUrl(
        @Body request: DataDetailRequest
    ): BaseResponse<DataSiteFile>
}
