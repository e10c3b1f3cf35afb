/*
 * Declares the article HTTP endpoints, whose implementation Retrofit generates. Each suspend
 * method POSTs its request object as the body and returns the server result wrapped in
 * BaseResponse, so calls must run inside a coroutine. List endpoints take page-based requests,
 * while detail, favorite and my-article calls carry an access token.
 */
package com.obleren.contactspace.data.api.article

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.article.request.ArticleDetailRequest
import com.obleren.contactspace.data.api.article.request.ArticleFavoriteRequest
import com.obleren.contactspace.data.api.article.request.ArticleListRequest
import com.obleren.contactspace.data.api.article.request.MyArticleRequest
import com.obleren.contactspace.data.api.article.response.ArticleDetailResponse
import com.obleren.contactspace.data.api.article.response.ArticleListResponse
import com.obleren.contactspace.data.api.article.response.ResponseProjectList
import retrofit2.http.Body
import retrofit2.http.POST

interface ArticleApi {
    /**
     * Shares its request and response types with policyList; only the path differs.
     */
    @POST("article/selectInformationPage")
    suspend fun getArticleList(@Body request: ArticleListRequest): BaseResponse<ArticleListResponse>

    // 项目列表
    @POST("article/selectProjectPage")
    suspend fun projectList(@Body request: ArticleListRequest): BaseResponse<ResponseProjectList>

    // 法规政策
    @POST("article/selectLawPage")
    suspend fun policyList(@Body request: ArticleListRequest): BaseResponse<ArticleListResponse>


    @POST("article/articleDetail")
    suspend fun getArticleDetail(@Body request: ArticleDetailRequest): BaseResponse<ArticleDetailResponse>

    /**
     * Insert and delete share one request type, and the Any payload leaves the response data
     * untyped.
     */
    @POST("favorite/insert")
    suspend fun favoriteArticle(@Body request: ArticleFavoriteRequest): BaseResponse<Any>

    @POST("favorite/delete")
    suspend fun cancelFavoriteArticle(@Body request: ArticleFavoriteRequest): BaseResponse<Any>

    @POST("article/myArticleList")
    suspend fun getMyArticle(@Body request: MyArticleRequest): BaseResponse<ArticleListResponse>

}
