/*
 * Pages through report projects from EnvironmentRepository and publishes each result as a
 * PagerUIModel on uiState. getProjectList emits a loading state, requests currentPage and turns
 * the response into a success, end, empty or error state, and the page counter it keeps between
 * calls is what moves the list forward.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ReportListViewModel : ViewModel() {
    val repository = EnvironmentRepository()

    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    val uiState: LiveData<PagerUIModel<Project>> get() = _uiState
    /**
     * Next page to request; it advances only after a page that is not the last, and a refresh
     * resets it to 1.
     */
    private var currentPage = 1

    fun getProjectList(isRefresh: Boolean = false) {
        safeLaunch(viewModelScope, {
            emitUIState(showLoading = true)
            if (isRefresh) {
                currentPage = 1
            }

            executeResponse(repository.getReportProject(currentPage),
                {
                    if (it != null) {
                        // Zero pages means no results: an empty list is emitted with both showEnd
                        // and isEmpty set.
                        if (it.pages == 0)
                            emitUIState(
                                showSuccess = listOf(),
                                showEnd = true,
                                isRefresh = isRefresh,
                                isEmpty = true
                            )
                        else if (it.pages > currentPage) {
                            // Example: with pages = 3 and currentPage = 1, page 1's records are
                            // emitted and the counter moves to 2; at 3 the next branch marks the
                            // end and the counter stays, so a further call requests page 3 again.
                            emitUIState(showSuccess = it.records, isRefresh = isRefresh)
                            currentPage++
                        } else if (it.pages <= currentPage) {
                            emitUIState(showSuccess = it.records, showEnd = true, isRefresh = isRefresh)
                        }
                    } else {
                        // A null body is shown as empty, without showEnd or isRefresh.
                        emitUIState(isEmpty = true)
                    }
                }, { code, msg -> emitUIState(showLoading = false, showErrorCode = code, showError = msg) })
        }, { e ->
            emitUIState(showErrorCode = -1, showError = "网络异常")
        })
    }

    /**
     * 发送页面的一些行为/状态
     * showLoading: 是否显示加载框
     * showError: 需要显示的错误信息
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
        // Each call replaces the previous state, so observers see only the latest one; LiveData
        // requires this setter to run on the main thread.
        _uiState.value = uiModel
    }
}
