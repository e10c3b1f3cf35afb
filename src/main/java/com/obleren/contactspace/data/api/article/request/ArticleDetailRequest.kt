/*
 * Request body naming one article by id, sent with the caller's access token.
 */
package com.obleren.contactspace.data.api.article.request

import com.obleren.contactspace.data.api.BaseRequest

data class ArticleDetailRequest(val accessToken:String,val articleId: Int): BaseRequest()
