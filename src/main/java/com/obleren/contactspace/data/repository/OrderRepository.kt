/*
 * Creates orders and reads the paged order list on OrderAPi. Each call is sent with the stored
 * token and run on the IO dispatcher through withContext.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.order.OrderAPi
import com.obleren.contactspace.data.api.order.request.GenerateRequest
import com.obleren.contactspace.data.api.order.request.OrderListRequest
import com.obleren.contactspace.data.api.order.response.GenerateResponse
import com.obleren.contactspace.data.api.order.response.OrderListResponse
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository {

    /**
     * Created lazily on the first call and reused afterwards.
     */
    private val api: OrderAPi by lazy {
        RetrofitFactory.createApi(OrderAPi::class.java)
    }

    //为检测记录生成订单
    suspend fun generateOrder(id: Int): BaseResponse<GenerateResponse> = withContext(Dispatchers.IO) {
        // The id is wrapped with the token in GenerateRequest, and the returned GenerateResponse
        // describes the new order.
        api.generateOrder(GenerateRequest(SPUtil.getToken(), id))
    }

    //我的订单，orderStatus "" = 全部
    suspend fun getOrderList(page: Int, orderStatus: String): BaseResponse<OrderListResponse> = withContext(Dispatchers.IO) {
        // orderStatus is forwarded exactly as given, so the caller picks the status filter.
        api.getOrderList(OrderListRequest(SPUtil.getToken(), page, orderStatus))
    }
}
