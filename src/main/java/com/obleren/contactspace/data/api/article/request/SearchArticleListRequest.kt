/*
 * Paged search body where type and subType must be given; title defaults to blank and limit to
 * ten.
 */
package com.obleren.contactspace.data.api.article.request

import com.obleren.contactspace.data.api.BaseRequest

data class SearchArticleListRequest (
    val type: String,
    val subType: String,
    val page: Int,
    val limit: Int = 10,
    val title: String = "",
): BaseRequest()
