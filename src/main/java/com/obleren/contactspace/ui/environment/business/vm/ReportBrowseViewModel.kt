/*
 * Pages through report-browse projects and publishes loading, success, empty, end and error states
 * as PagerUIModel values on uiState. getProjectList picks the page and asks the repository for it.
 * On success it sets currentPage to that page before deciding whether more pages follow.
 * emitUIState builds each model from defaults, so every emission clears the flags it does not set.
 */
package com.obleren.contactspace.ui.environment.business.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ReportBrowseViewModel : ViewModel() {

    val repository = EnvironmentRepository()
    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    val uiState: LiveData<PagerUIModel<Project>>
        get() = _uiState

    /**
     * Next page to request; it changes only inside the success branch.
     */
    private var currentPage = 1

    fun getProjectList(isRefresh: Boolean = false) {
        safeLaunch(viewModelScope, {
            emitUIState(showLoading = true)
            // A refresh restarts from page 1; the counter takes it only on success.
            val page = if (isRefresh) 1 else currentPage
            val response = repository.getReportBrowseProject(page)
            executeResponse(
                this,
                response,
                {
                    // The requested page is committed first so that a refresh lands on 1 before
                    // the pages comparison below; errors leave the counter unchanged.
                    currentPage = page
                    if (it != null) {
                        if (it.pages == 0) {
                            emitUIState(showSuccess = emptyList(), showEnd = true, isRefresh = isRefresh, isEmpty = true)
                        } else if (it.pages > currentPage) {
                            emitUIState(showSuccess = it.records, showEnd = false, isRefresh = isRefresh)
                            currentPage++
                        } else if (it.pages <= currentPage) {
                            emitUIState(showSuccess = it.records, showEnd = true, isRefresh = isRefresh)
                        }
                    } else {
                        // A null body yields an empty model with showLoading false and no records.
                        emitUIState(isEmpty = true)
                    }
                },
                { errCode, errMsg ->
                    emitUIState(showErrorCode = errCode, showError = errMsg)
                })
        }, {
            emitUIState(showErrorCode = -1, showError = "网络异常")
        })

    }


    private fun emitUIState(
            showLoading: Boolean = false,
            showErrorCode: Int? = null,
            showError: String? = null,
            showSuccess: List<Project>? = null,
            showEnd: Boolean = false,
            isRefresh: Boolean = false,
            isEmpty: Boolean = false

    ) {
        val uiModel = PagerUIModel(showLoading, showErrorCode, showError, showSuccess, showEnd, isRefresh, isEmpty)
        _uiState.value = uiModel
    }
}
