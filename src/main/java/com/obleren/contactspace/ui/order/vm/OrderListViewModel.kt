/*
 * Fetches one page of the user's orders and hands the parsed response or an error to callbacks; a
 * failed call is reported as code -1.
 */
package com.obleren.contactspace.ui.order.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.order.response.OrderListResponse
import com.obleren.contactspace.data.repository.OrderRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 我的订单
 */
class OrderListViewModel : BaseViewModel() {

    private val repository = OrderRepository()

    fun getOrderList(page: Int, success: (OrderListResponse) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            // The second argument is fixed here, so only the page number varies between requests.
            executeResponse(repository.getOrderList(page, ""), success, error)
        }, {
            error(-1, "网络异常")
        })
    }
}
