/*
 * Paged query defaults: page 1, ten items, recommendStatus "0", blank category.
 */
package com.obleren.contactspace.data.api.learn.request

import com.obleren.contactspace.data.api.BaseRequest

data class OnlineLearnListRequest(
    val category: String = "",
    val page: Int = 1,
    val recommendStatus: String = "0",
    val limit: Int = 10,
) : BaseRequest()
