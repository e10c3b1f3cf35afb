/*
 * Searches articles by title page by page and publishes loading, success, end-of-list or error
 * states through uiState. getArticleList first emits loading, then fetches the current page from
 * ArticleRepository and advances the shared page counter. Every state goes through
 * emitArticleUIState.
 */
package com.obleren.contactspace.home.index

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.article.response.Record
import com.obleren.contactspace.data.repository.ArticleRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class IndexSearchModel : ViewModel() {
    private val articleRepository = ArticleRepository()

    private val _uiState = MediatorLiveData<PagerUIModel<Record>>()
    val uiState: LiveData<PagerUIModel<Record>> get() = _uiState

    /**
     * Next page to request; reset to 1 by a refresh and advanced only after a page within the
     * reported total arrives.
     */
    private var currentPage = 1

    fun getArticleList(isRefresh: Boolean, title: String = "") {
        viewModelScope.safeLaunch({
            emitArticleUIState(true)
            if (isRefresh) {
                currentPage = 1
            }
            executeResponse(articleRepository.searchArticle(title, currentPage), {
                it?.apply {
                    // Example: with pages = 3 and currentPage = 3, the records are emitted and the
                    // counter moves to 4; the next call sees 3 < 4 and flags the end.
                    if (pages >= currentPage) {
                        emitArticleUIState(showSuccess = records, isRefresh = isRefresh)
                        currentPage++
                    } else {
                        emitArticleUIState(showSuccess = records, showEnd = true, isRefresh = isRefresh)
                    }
                } ?: emitArticleUIState(showEnd = true)
            }, { code, msg ->
                emitArticleUIState(showErrorCode = code, showError = msg)
            })
        }, {
            // Failure branch of safeLaunch: error code -1 with a fixed message.
            emitArticleUIState(showErrorCode = -1, showError = "网络异常")
        })
    }

    private fun emitArticleUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<Record>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false,
        isEmpty : Boolean = false,
    ) {
        val uiModel = PagerUIModel(
            showLoading, showErrorCode, showError, showSuccess, showEnd, isRefresh, isEmpty
        )
        // Each call replaces the previous state whole; setting value must happen on the main
        // thread.
        _uiState.value = uiModel
    }

}
