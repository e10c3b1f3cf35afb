/*
 * Immutable pairing of a list of test items with a remark that may be null.
 */
package com.obleren.contactspace.entity

data class MonitorSchemeDataBean(
    val testItemList: List<EnvironmentInitiateTestItem>,
    val testRemark: String?
)
