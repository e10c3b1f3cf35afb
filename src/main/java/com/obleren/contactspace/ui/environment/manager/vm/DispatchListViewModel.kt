/*
 * Pages through projects awaiting dispatch and publishes each step as a PagerUIModel on a
 * LiveData. getProjectList first emits a loading state, then asks the repository for currentPage
 * and turns the reply into a success, end, empty or error state through emitUIState. currentPage
 * is the only state kept between calls, and it advances only while more pages remain.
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

class DispatchListViewModel : ViewModel() {

    val repository = EnvironmentRepository()
    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    val uiState: LiveData<PagerUIModel<Project>> get() = _uiState
    /**
     * Next page to request; it starts at 1 and goes back to 1 when a refresh is asked for.
     */
    private var currentPage = 1

    fun getProjectList(isRefresh: Boolean = false) {
        viewModelScope.safeLaunch(block = {
            emitUIState(showLoading = true)
            if (isRefresh) {
                currentPage = 1
            }
            executeResponse(repository.getWaitDispatchProject(currentPage), { it ->
                if (it != null) {
                    if (it.pages == 0)
                        emitUIState(showSuccess = listOf(), showEnd = true, isRefresh = isRefresh , isEmpty = true)
                    else if (it.pages > currentPage) {
                        emitUIState(showSuccess = it.records, showEnd = false, isRefresh = isRefresh,isEmpty = false)
                        currentPage++
                    }else if(it.pages <= currentPage){
                        emitUIState(showSuccess = it.records, showEnd = true,isRefresh = isRefresh,isEmpty = false)
                    }
                } else {
                    emitUIState(isEmpty = true)
                }
            }, { code, msg ->
                emitUIState(showErrorCode = code, showError = msg)
            })

        }, error = {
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
        isEmpty :Boolean =false
    ) {
        // Each emit replaces the whole state, so any field not passed falls back to its default,
        // such as showLoading going back to false.
        val uiModel = PagerUIModel(
            showLoading, showErrorCode, showError, showSuccess, showEnd, isRefresh, isEmpty
        )
        _uiState.value = uiModel
    }
}
