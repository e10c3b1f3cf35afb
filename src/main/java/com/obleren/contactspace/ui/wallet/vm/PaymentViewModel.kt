/*
 * Starts a WeChat or Alipay payment, or generates an order, for an id on viewModelScope, and
 * passes each repository result to executeResponse with the caller's success and error callbacks.
 * All three methods have the same shape. The request runs inside safeLaunch. If safeLaunch's
 * failure lambda receives a Throwable, it prints the stack trace and calls error with code -1 and
 * a fixed network-error message.
 */
package com.obleren.contactspace.ui.wallet.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.order.response.GenerateResponse
import com.obleren.contactspace.entity.WxPayInfo
import com.obleren.contactspace.data.repository.OrderRepository
import com.obleren.contactspace.data.repository.PaymentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class PaymentViewModel : BaseViewModel() {
    private val repository = PaymentRepository()

    private val orderRepository = OrderRepository()

    /**
     * 开始充值
     */
    fun wxPay(
        id: Int,
        success: (WxPayInfo) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            repository.wxPay(id).executeResponse(success, error)
        }, {
            it.printStackTrace()
            // -1 marks a failure caught by safeLaunch, as opposed to one reported through
            // executeResponse.
            error.invoke(-1, "网络异常")
        })
    }

    /**
     * 开始充值
     */
    fun aliPay(
        id: Int,
        success: (String) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            // Unlike wxPay, success receives a plain String here instead of a WxPayInfo.
            repository.aliPay(id).executeResponse(success, error)
        }, {
            it.printStackTrace()
            error.invoke(-1, "网络异常")
        })
    }

    fun generateOrder(
        id: Int,
        success: (GenerateResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            orderRepository.generateOrder(id).executeResponse(success, error)
        }, {
            it.printStackTrace()
            error.invoke(-1, "网络异常")
        })
    }
}
