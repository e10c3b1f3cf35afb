/*
 * Pairs a type string with a list of Question entries.
 */
package com.obleren.contactspace.data.api.user.response

data class ResponseConsult(
    val dataList: List<Question>,
    val type: String
)
