package com.obleren.contactspace.entity

import java.io.Serializable

/**
 * @Description 自行检测项目
 **/
data class EnvironmentInitiateTestItem(
    val category: String,
    //检测类型
    val itemName: String,
    //检测项目
    val testDays: Int,
    // 检测天数
    val testFrequency: Int,
    // 检测次数
    val testPoints: Int,
    // 检测点数
    val testPrice: Float,
    // 检测单价
    val totalAmount: Double                  // 合计金额
) : Serializable
