/*
 * Retrofit interface that posts a MainRequest and suspends until a wrapped list of MainItem
 * entries is parsed.
 */
package com.obleren.contactspace.data.api.main

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.main.request.MainRequest
import com.obleren.contactspace.data.api.main.response.MainItem
import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {

    @POST("activity/list")
    suspend fun getMainData(
        @Body request:MainRequest
    ): BaseResponse<List<MainItem>>
}
