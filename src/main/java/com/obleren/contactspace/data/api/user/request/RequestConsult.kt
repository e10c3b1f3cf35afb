/*
 * Request body carrying a single keyword string, compared by value.
 */
package com.obleren.contactspace.data.api.user.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestConsult(
    val keyWord: String
) : BaseRequest()
