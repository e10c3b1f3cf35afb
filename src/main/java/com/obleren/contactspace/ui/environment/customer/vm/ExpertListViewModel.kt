/*
 * Pages through the expert list. getProjectList requests one page, and emitUIState turns each step
 * (loading, success, end, empty or error) into a PagerUIModel pushed to uiState. currentPage is
 * the only state kept between calls, and it holds the next page to request after a successful
 * load.
 */
package com.obleren.contactspace.ui.environment.customer.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.response.ExpertItem
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExpertListViewModel : ViewModel() {

    private val repository = EnvironmentRepository()
    /**
     * Every emission replaces the whole model, so flags not passed to emitUIState fall back to
     * their defaults; a loading emission clears any earlier error or records.
     */
    private val _uiState = MediatorLiveData<PagerUIModel<ExpertItem>>()
    val uiState: LiveData<PagerUIModel<ExpertItem>>
        get() = _uiState

    //默认第一页
    var currentPage = 1

    fun getProjectList(isRefresh: Boolean = false) {
        viewModelScope.safeLaunch(
            block = {
                emitUIState(showLoading = true)
                // Refresh restarts from page 1; the counter takes it only on success, so a
                // failed refresh keeps the next page of the list still shown.
                val page = if (isRefresh) 1 else currentPage

                val response = repository.expertList(page)
                executeResponse(
                    response,
                    {
                        // This is set before the branches below, so their comparisons test the
                        // page just loaded.
                        currentPage = page
                        // A null body is shown as empty, but with showEnd and isRefresh left
                        // false.
                        it?.let {
                            // A total of zero pages is shown as an empty, finished list rather
                            // than as a page of records.
                            if (it.pages == 0) {
                                emitUIState(
                                    showSuccess = emptyList(),
                                    showEnd = true,
                                    isRefresh = isRefresh,
                                    isEmpty = true
                                )
                            } else if (it.pages > currentPage) {
                                emitUIState(
                                    showSuccess = it.records,
                                    showEnd = false,
                                    isRefresh = isRefresh,
                                    isEmpty = false
                                )
                                // The counter advances only when more pages remain. For example,
                                // with pages = 3, loading page 2 moves currentPage to 3. Loading
                                // page 3 leaves it at 3 and marks the end, so a later non-refresh
                                // call fetches page 3 again.
                                currentPage++
                            } else if (it.pages <= currentPage) {
                                emitUIState(
                                    showSuccess = it.records,
                                    showEnd = true,
                                    isRefresh = isRefresh,
                                    isEmpty = false
                                )
                            }
                        } ?: emitUIState(isEmpty = true)
                    }
                ) { code, msg ->
                    emitUIState(showErrorCode = code, showError = msg)
                }
            },
            error = {
                emitUIState(showErrorCode = -1, showError = "网络异常")
            }
        )
    }

    /**
     * The arguments map by position to PagerUIModel's constructor, so their order must match its
     * parameters.
     */
    private fun emitUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<ExpertItem>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false,
        isEmpty: Boolean = false
    ) {
        val uiModel = PagerUIModel(
            showLoading,
            showErrorCode,
            showError,
            showSuccess,
            showEnd,
            isRefresh,
            isEmpty
        )
        _uiState.value = uiModel
    }


}
