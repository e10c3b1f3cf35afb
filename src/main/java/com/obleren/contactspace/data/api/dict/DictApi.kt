/*
 * Retrofit endpoints for dictionaries: dict returns the entries of one type as a DictResponse, and
 * regionTree returns the nested region tree.
 */
package com.obleren.contactspace.data.api.dict

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.NoArgRequest
import com.obleren.contactspace.data.api.dict.request.DictRequest
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both are suspend POSTs; regionTree sends a NoArgRequest, whose token is empty unless one is set.
 */
interface DictApi {
    //按类型获取字典
    @POST("sys/dict/getByType")
    suspend fun dict(@Body request: DictRequest): BaseResponse<DictResponse>

    //省市区树
    @POST("sys/region/tree")
    suspend fun regionTree(@Body request: NoArgRequest): BaseResponse<List<RegionResponse>>
}
