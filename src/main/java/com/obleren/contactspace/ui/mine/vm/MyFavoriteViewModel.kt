/*
 * Fetches one page of the user's article list from ArticleRepository inside viewModelScope. The
 * result or failure goes back to the caller through the success and error callbacks.
 */
package com.obleren.contactspace.ui.mine.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.article.response.ArticleListResponse
import com.obleren.contactspace.data.repository.ArticleRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class MyFavoriteViewModel : BaseViewModel() {

    private val articleRepository = ArticleRepository()


    fun getArticleList(
        currentPage: Int, success: (data: ArticleListResponse) -> Unit, error: (code: Int, msg: String?) -> Unit
    ) {
        // executeResponse receives the repository response and both callbacks. If the block
        // throws, the handler prints the trace and calls error with code -1 and a fixed
        // network-error message.
        safeLaunch(viewModelScope, block = {
            executeResponse(response = articleRepository.getMyArticleList(currentPage), success, error)
        }, error = {
            it.printStackTrace()
            error(-1, "网络异常")
        })
    }
}
