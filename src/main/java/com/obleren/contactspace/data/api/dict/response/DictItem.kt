/*
 * One dictionary entry: label plus a value in `val`, which needs backticks because val is a Kotlin
 * keyword. children nests entries. selected is a local flag, false by default.
 */
package com.obleren.contactspace.data.api.dict.response

import java.io.Serializable

data class DictItem(
    var children: List<DictItem>,
    var code: String,
    var createUser: Int,
    var id: Int,
    var insertTime: String,
    var label: String,
    var orders: Any?,
    var updateTime: Any?,
    var `val`: String,
    var selected: Boolean = false
) : Serializable
