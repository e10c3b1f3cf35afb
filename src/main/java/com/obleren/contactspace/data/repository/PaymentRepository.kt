/*
 * Starts payment of an order by order id through PayApi, with the stored token, on the IO
 * dispatcher. WeChat returns a WxPayInfo object and Alipay returns a string.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.pay.PayApi
import com.obleren.contactspace.data.api.pay.request.PayRequest
import com.obleren.contactspace.entity.WxPayInfo
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentRepository {

    private val api: PayApi by lazy {
        RetrofitFactory.createApi(PayApi::class.java)
    }

    /**
     * Both methods build the same PayRequest; only the endpoint and the response type differ.
     */
    suspend fun wxPay(id: Int): BaseResponse<WxPayInfo> = withContext(Dispatchers.IO) {
        api.wxPay(PayRequest(SPUtil.getToken(), id))
    }

    suspend fun aliPay(id: Int): BaseResponse<String> = withContext(Dispatchers.IO) {
        api.aliPay(PayRequest(SPUtil.getToken(), id))
    }
}
