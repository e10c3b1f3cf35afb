/*
 * Paged body for the my-article list that carries the access token; limit defaults to ten.
 */
package com.obleren.contactspace.data.api.article.request

import com.obleren.contactspace.data.api.BaseRequest

data class MyArticleRequest(
    val accessToken: String,
    val page: Int,
    val limit: Int = 10
): BaseRequest()
