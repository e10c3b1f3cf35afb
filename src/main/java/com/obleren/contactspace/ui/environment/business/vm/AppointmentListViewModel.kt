/*
 * Loads appointments page by page and publishes each outcome as one PagerUIModel on uiState.
 * getAppointmentList first emits a loading state, then asks the repository for a page and turns
 * the response or failure into a new state through emitUIState. currentPage is the only state kept
 * between calls: it holds the page the next non-refresh call will request. Each emission replaces
 * the whole model, so any flag not passed falls back to its default.
 */
package com.obleren.contactspace.ui.environment.business.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.response.Appointment
import com.obleren.contactspace.data.api.environment.response.ResponseAppointmentList
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class AppointmentListViewModel : ViewModel() {

    val repository = EnvironmentRepository()
    private val _uiState = MediatorLiveData<PagerUIModel<Appointment>>()
    val uiState: LiveData<PagerUIModel<Appointment>> get() = _uiState

    /**
     * Starts at 1 and moves forward only when the server reports more pages beyond the one just
     * loaded.
     */
    var currentPage = 1

    fun getAppointmentList(isRefresh: Boolean = false) {
        safeLaunch(viewModelScope,
            block = {
                emitUIState(showLoading = true)
                // A refresh always loads page 1; the counter takes it only on success, so a failed
                // refresh keeps the next page of the list still shown.
                val page = if (isRefresh) 1 else currentPage
                executeResponse(repository.appointmentList(page),
                    { success: ResponseAppointmentList? ->
                        currentPage = page
                        if (success != null) {
                            // Zero pages means no results at all. An empty list is sent, marked as
                            // both the end and empty.
                            if (success.pages == 0){
                                emitUIState(
                                    showSuccess = emptyList(),
                                    showEnd = true,
                                    isRefresh = isRefresh,
                                    isEmpty = true
                                )
                            } else if (success.pages > currentPage) {
                                emitUIState(
                                    showSuccess = success.records,
                                    isRefresh = isRefresh
                                )
                                currentPage += 1
                            } else if (success.pages <= currentPage) {
                                emitUIState(
                                    showSuccess = success.records,
                                    showEnd = true,
                                    isRefresh = isRefresh
                                )
                            }
                        }else{
                            // A null body is reported as empty, without the end or refresh flags.
                            emitUIState(isEmpty = true)
                        }
                    }, error = { code, msg ->
                        emitUIState(showErrorCode = code, showError = msg)
                    }
                )
            },
            error = {
                emitUIState(showErrorCode = -1, showError = "网络异常")
            }
        )
    }

    private fun emitUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<Appointment>? = null,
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
        // This assigns the value directly rather than posting it, so callers must be on the main
        // thread.
        _uiState.value = uiModel
    }
}
