/*
 * Paging and filter body for the list endpoints; only page is required, and title, region ids and
 * a limit of ten have defaults.
 */
package com.obleren.contactspace.data.api.article.request

import com.obleren.contactspace.data.api.BaseRequest

data class ArticleListRequest(
    val title: String = "",
    val page: Int,
    val provinceId: Int = 0,
    val cityId: Int = 0,
    val limit: Int = 10
): BaseRequest()
