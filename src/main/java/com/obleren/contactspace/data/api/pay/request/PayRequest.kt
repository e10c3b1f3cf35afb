/*
 * Body naming the order to pay, with the token carried as accessToken.
 */
package com.obleren.contactspace.data.api.pay.request

import com.obleren.contactspace.data.api.BaseRequest

class PayRequest(
    token: String,
    val orderId: Int
) : BaseRequest() {
    val accessToken = token
}
