/*
 * Pages through report-check projects from the environment repository and publishes every step as
 * a PagerUIModel on uiState. A getProjectList call emits loading, then one of these: records with
 * an end flag, an empty state, or an error. The screen observes uiState and calls again to load
 * the next page.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.api.environment.response.ResponseProjectByModule
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ReportCheckListViewModel : ViewModel() {

    val repository = EnvironmentRepository()

    //初始页
    var currentPage: Int = 1


    /**
     * Holds only the latest emission, which carries just one page of records plus the isRefresh
     * flag of the call that fetched it.
     */
    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    val uiState: LiveData<PagerUIModel<Project>>
        get() = _uiState

    fun getProjectList(isRefresh: Boolean = false) {
        viewModelScope.safeLaunch(block = {
            emitUIState(showLoading = true)
            if (isRefresh) {
                currentPage = 1
            }
            val response = repository.getReportCheckProject(currentPage)
            executeResponse(response, { model: ResponseProjectByModule? ->
                if (model != null) {
                    // Zero pages means there are no records at all, so the state is empty and
                    // already at the end.
                    if (model.pages == 0) {
                        emitUIState(showSuccess = emptyList(), showEnd = true, isRefresh = isRefresh, isEmpty = true)
                    } else if (model.pages > currentPage) {
                        emitUIState(showSuccess = model.records, showEnd = false, isRefresh = isRefresh)
                        // Advances only after a non-final page. For example, with pages = 3, the
                        // calls for pages 1 and 2 emit showEnd false and move currentPage to 2,
                        // then 3. The call for page 3 emits showEnd true and leaves currentPage at
                        // 3 until a refresh resets it to 1.
                        currentPage++
                    } else if (model.pages <= currentPage) {
                        emitUIState(showSuccess = model.records, showEnd = true, isRefresh = isRefresh)
                    }
                } else {
                    // A success with no body counts as empty but is not marked as the end.
                    emitUIState(showLoading = false, isEmpty = true)
                }
            }, { code, error ->
                emitUIState(showErrorCode = code, showError = error)
            })
        },
            error = {
                emitUIState(showError = "网络异常")
            }
        )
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
