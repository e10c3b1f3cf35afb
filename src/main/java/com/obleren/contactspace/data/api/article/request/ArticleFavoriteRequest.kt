/*
 * Body for both favorite calls; its var fields can be changed in place.
 */
package com.obleren.contactspace.data.api.article.request

import com.obleren.contactspace.data.api.BaseRequest

data class ArticleFavoriteRequest(var accessToken: String, var articleId: Int): BaseRequest()
