/*
 * Loads the explore project list one page at a time for a screen that observes uiState. Each
 * getProjectList call first emits a loading state, then requests the page held in currentPage,
 * then emits one result state built from the response. currentPage is shared between calls and
 * moves forward only after a page that is not the last, so overlapping calls could ask for the
 * same page twice.
 */
package com.obleren.contactspace.ui.environment.technique.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExploreListViewModel : ViewModel() {

    val repository = EnvironmentRepository()

    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    val uiState: LiveData<PagerUIModel<Project>> get() = _uiState

    /**
     * One-based number of the page to request next; reset to 1 on refresh and advanced only in the
     * more-pages branch.
     */
    private var currentPage = 1

    fun getProjectList(isRefresh: Boolean = false) {
        safeLaunch(viewModelScope, {
            emitUIState(showLoading = true)
            if (isRefresh) currentPage = 1
            val response = repository.getExploreProject(currentPage)
            executeResponse(
                this,
                response,
                success = {
                    if (it != null) {
                        // pages is the total page count, so zero means there are no results at all
                        // and is reported as an empty, finished list.
                        if (it.pages == 0) {
                            emitUIState(showSuccess = emptyList(), showEnd = true, isRefresh = isRefresh, isEmpty = true)
                        } else if (it.pages > currentPage) {
                            // more pages remain, so the next request loads the following one
                            emitUIState(showSuccess = it.records, isRefresh = isRefresh)
                            currentPage++
                        } else if (it.pages <= currentPage) {
                            // Last page reached: with pages 3 and currentPage 3 the end flag is
                            // set and currentPage stays 3.
                            emitUIState(showSuccess = it.records, showEnd = true, isRefresh = isRefresh)
                        }
                    } else emitUIState(isEmpty = true)
                },
                error = { code, error ->
                    emitUIState(showErrorCode = code, showError = error)
                }
            )
        }, error = {
            emitUIState(showError = "网络异常")
        })
    }

    /**
     * Each call builds a complete new model from defaults, so flags from the previous state, such
     * as showLoading, are cleared. Setting value directly requires the main thread.
     */
    private fun emitUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<Project>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false,
        isEmpty: Boolean = false
    ) {
        val uiModel = PagerUIModel(
            showLoading = showLoading,
            showErrorCode = showErrorCode,
            showError = showError,
            showSuccess = showSuccess,
            showEnd = showEnd,
            isRefresh = isRefresh,
            isEmpty = isEmpty
        )
        _uiState.value = uiModel
    }

}
