/*
 * Mutable data holder for one industry record with its untyped children, parent id and timestamps;
 * `val` needs backticks because it is a Kotlin keyword.
 */
package com.obleren.contactspace.entity

data class Industry(
        var children: List<Any>,
        var code: String,
        var createUser: Int,
        var id: Int,
        var insertTime: String,
        var label: String,
        var orders: Int,
        var pid: Int,
        var updateTime: Any,
        var `val`: String
)
