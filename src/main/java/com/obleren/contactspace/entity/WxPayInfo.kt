package com.obleren.contactspace.entity

/**
 * 微信支付参数
 */
data class WxPayInfo(
    val sign: String,
    val timestamp: String,
    val partnerId: String,
    val packageValue: String,
    val appId: String,
    val nonceStr: String,
    val prepayId: String,
)
