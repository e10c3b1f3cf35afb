/*
 * Retrofit interface for order calls, where each suspend method posts a token-bearing request body
 * to a pmsOrder path and returns the server's BaseResponse wrapper.
 */
package com.obleren.contactspace.data.api.order

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.order.request.GenerateRequest
import com.obleren.contactspace.data.api.order.request.OrderDetailRequest
import com.obleren.contactspace.data.api.order.request.OrderListRequest
import com.obleren.contactspace.data.api.order.response.GenerateResponse
import com.obleren.contactspace.data.api.order.response.OrderListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderAPi {
    @POST("pmsOrder/generate")
    suspend fun generateOrder(
        @Body request: GenerateRequest
    ): BaseResponse<GenerateResponse>
    @POST("pmsOrder/selectPage")
    suspend fun getOrderList(
        @Body request: OrderListRequest
    ): BaseResponse<OrderListResponse>

    /**
     * Detail reuses GenerateResponse as its payload type, so generate and detail parse the same
     * shape.
     */
    @POST("pmsOrder/getDetail")
    suspend fun getOrderDetail(
        @Body request: OrderDetailRequest
    ): BaseResponse<GenerateResponse>
    /**
     * Cancel and delete both identify the order through OrderDetailRequest and type the payload as
     * Any, leaving only the wrapper itself typed.
     */
    @POST("pmsOrder/cancel")
    suspend fun orderCancel(
        @Body request: OrderDetailRequest
    ): BaseResponse<Any>
    @POST("pmsOrder/delete")
    suspend fun orderDelete(
        @Body request: OrderDetailRequest
    ): BaseResponse<Any>
}
