/*
 * Turns ArticleApi calls into suspend functions that move to Dispatchers.IO and build each request
 * object from their arguments. The API is created on first use through RetrofitFactory. Calls tied
 * to the signed-in user read SPUtil.token each time they run, not once at construction. The index
 * list and search share one endpoint and differ only in which request fields they set.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.article.ArticleApi
import com.obleren.contactspace.data.api.article.request.ArticleDetailRequest
import com.obleren.contactspace.data.api.article.request.ArticleFavoriteRequest
import com.obleren.contactspace.data.api.article.request.ArticleListRequest
import com.obleren.contactspace.data.api.article.request.MyArticleRequest
import com.obleren.contactspace.data.api.article.response.ArticleDetailResponse
import com.obleren.contactspace.data.api.article.response.ArticleListResponse
import com.obleren.contactspace.data.api.article.response.ResponseProjectList
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleRepository {

    /**
     * Created on the first call and then reused for the life of this repository; Kotlin's default
     * lazy initialization is synchronized across threads.
     */
    private val api: ArticleApi by lazy {
        RetrofitFactory.createApi(ArticleApi::class.java)
    }

    /**
     * withContext suspends the caller while the call runs on the IO pool, then returns the
     * BaseResponse unchanged; exceptions reach the caller.
     */
    suspend fun getIndexArticleList(page: Int, provinceId: Int, cityId: Int): BaseResponse<ArticleListResponse> = withContext(
        Dispatchers.IO) {
        // Fields not named here keep the defaults of ArticleListRequest.
        api.getArticleList(ArticleListRequest(page = page, provinceId = provinceId, cityId = cityId))
    }

    suspend fun searchArticleList(title: String, page: Int): BaseResponse<ArticleListResponse> = withContext(
        Dispatchers.IO) {
        // Same endpoint as the index list, filtered by title rather than by province and city.
        api.getArticleList(ArticleListRequest(title = title, page = page))
    }

    suspend fun getArticleDetail(id: Int): BaseResponse<ArticleDetailResponse> = withContext(Dispatchers.IO) {
        // The token is read when the call runs, so a token stored after a refresh is used on the
        // next call.
        api.getArticleDetail(ArticleDetailRequest(accessToken = SPUtil.token, articleId = id))
    }

    suspend fun favorite(id: Int): BaseResponse<Any> = withContext(Dispatchers.IO) {
        api.favoriteArticle(ArticleFavoriteRequest(accessToken = SPUtil.token, articleId = id))
    }

    /**
     * Takes the same request type as favorite; only the endpoint differs.
     */
    suspend fun cancelFavorite(id: Int): BaseResponse<Any> = withContext(Dispatchers.IO) {
        api.cancelFavoriteArticle(ArticleFavoriteRequest(accessToken = SPUtil.token, articleId = id))
    }

    suspend fun getMyArticleList(page: Int): BaseResponse<ArticleListResponse> = withContext(Dispatchers.IO) {
        api.getMyArticle(MyArticleRequest(accessToken = SPUtil.token, page = page))
    }

    suspend fun getProjectList(page: Int): BaseResponse<ResponseProjectList> = withContext(Dispatchers.IO) {
        // Reuses ArticleListRequest against the project endpoint with title set to an empty
        // string.
        api.projectList(ArticleListRequest(title = "", page = page))
    }

}
