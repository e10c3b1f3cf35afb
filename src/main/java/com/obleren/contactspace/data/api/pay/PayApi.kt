/*
 * Retrofit endpoints for paying an order. Both POST a PayRequest; the WeChat call returns a
 * WxPayInfo object, while the Alipay call returns a plain string.
 */
package com.obleren.contactspace.data.api.pay

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.pay.request.PayRequest
import com.obleren.contactspace.entity.WxPayInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface PayApi {
    //微信支付
    @POST("pay/wxPay")
    suspend fun wxPay(@Body request: PayRequest): BaseResponse<WxPayInfo>

    //支付宝支付
    @POST("pay/aliPay")
    suspend fun aliPay(@Body request: PayRequest): BaseResponse<String>
}
