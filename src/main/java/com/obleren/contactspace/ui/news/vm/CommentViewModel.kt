/*
 * Loads a post's comments page by page in viewModelScope and publishes each outcome to uiState as
 * one PagerUIModel: first a loading state, then a success, end, empty or error state. currentPage
 * is the cursor shared across calls: a refresh resets it to 1 and each non-final page advances it,
 * so a load-more call continues from the last page fetched.
 */
package com.obleren.contactspace.ui.news.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.ui.news.repository.CommentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class CommentViewModel : ViewModel() {
    internal val commentRepository = CommentRepository()
    private val _uiState = MediatorLiveData<PagerUIModel<CommentItem>>()
    val uiState: LiveData<PagerUIModel<CommentItem>>
        get() = _uiState

    internal var currentPage = 1

    fun getCommentList(id: Int, isRefresh: Boolean) {
        viewModelScope.safeLaunch({
            emitCommentUIState(showLoading = true)
            if (isRefresh)
                currentPage = 1
            val request = commentRepository.getCommentList(id, currentPage)
            executeResponse(request, {
                it?.let {
                    if (it.pages == 0) {
                        emitCommentUIState(isRefresh = isRefresh, isEmpty = true)
                    } else {
                        // For example, with pages=3, at currentPage 1 the records are shown and
                        // the cursor moves to 2, while at currentPage 3 they are shown flagged as
                        // the end and the cursor stays at 3.
                        if (it.pages > currentPage) {
                            emitCommentUIState(showSuccess = it.records, isRefresh = isRefresh)
                            currentPage++
                        } else if (it.pages <= currentPage) {
                            emitCommentUIState(showEnd = true, showSuccess = it.records, isRefresh = isRefresh)
                        }
                    }
                } ?: emitCommentUIState(isEmpty = true)
            }, { code, message -> emitCommentUIState(showErrorCode = code, showError = message) })
        }, {
            // Exceptions thrown inside the launched block end up here and are reported as error
            // code -1 with a fixed network-error message.
            it.printStackTrace()
            emitCommentUIState(showError = "网络异常", showErrorCode = -1)
        })
    }

    /**
     * Every call builds a fresh model, so any flag not passed falls back to its default rather
     * than carrying over from the previous state.
     */
    private fun emitCommentUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<CommentItem>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false,
        isEmpty: Boolean = false
    ) {
        val uiModel = PagerUIModel(
            showLoading, showErrorCode,
            showError, showSuccess, showEnd, isRefresh, isEmpty)
        _uiState.value = uiModel
    }
}
