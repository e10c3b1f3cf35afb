/*
 * Runs an article search for a title and page in the view model's coroutine scope. The outcome
 * goes back through caller-supplied callbacks instead of observable state, so every caller must
 * pass both a success and an error handler.
 */
package com.obleren.contactspace.home.index.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.article.response.ArticleListResponse
import com.obleren.contactspace.data.repository.ArticleRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class IndexSearchModel : BaseViewModel() {

    private val articleRepository = ArticleRepository()

    /**
     * 获取文章列表
     */
    fun getArticleList(title:String = "",currentPage: Int, success: (ArticleListResponse) -> Unit, error: (errorCode:Int, errorMsg:String) -> Unit){
        // The second lambda passed to safeLaunch sends its failure case to the same error
        // callback, with code -1 and a fixed message.
        safeLaunch(viewModelScope,{
            articleRepository.searchArticleList(title ,currentPage).executeResponse(success,error)
        },{error(-1, "网络异常")})
    }
}
