/*
 * Loads a paged list of grab projects filtered by region and project type, and separately fetches
 * the project-type dictionary. The list path emits loading and result states through uiState, with
 * currentPage shared across calls. The dictionary path hands its results straight to the caller's
 * callbacks. currentPage resets only on refresh, so a change of regionId or projectType needs
 * isRefresh true, or paging continues from the old page number.
 */
package com.obleren.contactspace.ui.environment.technique.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class GrabListViewModel : ViewModel() {

    val repository = EnvironmentRepository()

    val dictRepository = DictRepository()

    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()

    val uiState: LiveData<PagerUIModel<Project>> get() = _uiState

    /**
     * Next page to request, starting at 1; it is kept apart from regionId and projectType.
     */
    private var currentPage = 1

    fun getProjectList(isRefresh: Boolean = false, regionId: String, projectType: String) {
        safeLaunch(viewModelScope, {
            emitUIState(showLoading = true)
            // The reset happens before the request, so a refresh fetches page 1 however far paging
            // had advanced.
            if (isRefresh) currentPage = 1
            val response = repository.getGrabProject(currentPage, regionId, projectType)
            executeResponse(
                this,
                response,
                success = {
                    if (it != null) {
                        if (it.pages == 0) {
                            emitUIState(
                                showSuccess = emptyList(),
                                showEnd = true,
                                isRefresh = isRefresh,
                                isEmpty = true
                            )
                        } else if (it.pages > currentPage) {
                            // more pages remain, so the next request loads the following one
                            emitUIState(showSuccess = it.records, isRefresh = isRefresh)
                            // Incremented after emitting: with pages 5 and currentPage 2, page 2
                            // is shown and the next call asks for page 3.
                            currentPage++
                        } else if (it.pages <= currentPage) {
                            // When pages is at or below currentPage there is no increment, so
                            // later calls ask for the same page again and get the end flag again.
                            emitUIState(
                                showSuccess = it.records,
                                showEnd = true,
                                isRefresh = isRefresh
                            )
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
     * Replaces the whole state each time; any argument left out falls back to its default, so
     * showLoading becomes false in every result state.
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

    /**
     * Results go to the callbacks, not to uiState. A launch failure is passed to error as code -1.
     */
    fun getProjectType(success: (DictResponse) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope,
            {
                val response = dictRepository.getProjectType()
                // The callbacks are passed through unchanged, so executeResponse calls them
                // directly, with no step in this view model in between.
                executeResponse(this, response, success, error)
            }, error = {
                error(-1, "网络异常")
            }
        )
    }

}
