/*
 * Root of one dictionary type: its code and label, plus a mutable list of its entries.
 */
package com.obleren.contactspace.data.api.dict.response

data class DictResponse(
    var children: MutableList<DictItem>,
    var code: String,
    var id: Int,
    var label: String
)
