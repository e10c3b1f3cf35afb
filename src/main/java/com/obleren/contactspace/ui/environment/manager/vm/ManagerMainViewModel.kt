/*
 * Loads manager-side environment data: the main info, the project type and project state
 * dictionaries, and a paged list of processing projects filtered by keywords, type and state.
 * getMainInfo, the two dictionary loaders and getProjectListByState return results through success
 * and error callbacks from the caller. getProjectList instead publishes each stage (loading,
 * records, end, error) as a PagerUIModel on uiState. The three filter fields are read at request
 * time, so callers set them before loading, and currentPage keeps the paging position between
 * calls.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.environment.response.MainInfoResponse
import com.obleren.contactspace.data.api.environment.response.ProcessProjectResponse
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ManagerMainViewModel : ViewModel() {

    internal val environmentRepository = EnvironmentRepository()
    private val dictRepository = DictRepository()

    /**
     * Only emitProjectUIState writes this, and each write replaces the whole previous state.
     */
    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    val uiState: LiveData<PagerUIModel<Project>>
        get() = _uiState

    /**
     * Filter values passed to getProcessProject, where an unset value is sent as an empty string.
     */
    val projectType = MediatorLiveData<String>()
    val projectState = MediatorLiveData<String>()

    val keywords = MediatorLiveData<String>()
    /**
     * A 1-based number for the next page to fetch. A refresh resets it to 1, and only a successful
     * page with more pages remaining moves it forward.
     */
    internal var currentPage = 1

    fun getMainInfo(success: (MainInfoResponse) -> Unit, error: (Int?, String?) -> Unit) {
        viewModelScope.safeLaunch({
            val result = environmentRepository.getMainInfo(1)
            executeResponse(result, success, error)
        }, {
            // Only this loader prints the stack trace before reporting the failure with a null
            // code.
            it.printStackTrace()
            error(null, "网络异常")
        })
    }

    fun getProjectType(success: (DictResponse) -> Unit, error: (Int?, String?) -> Unit) {
        viewModelScope.safeLaunch({
            val result = dictRepository.getProjectType()
            executeResponse(result, success, error)
        }, { error(null, "网络异常") })
    }

    fun getProjectState(success: (DictResponse) -> Unit, error: (Int?, String?) -> Unit) {
        viewModelScope.safeLaunch({
            val result = dictRepository.getProjectState()
            executeResponse(result, success, error)
        }, { error(null, "网络异常") })
    }

    /**
     * Runs the same filtered query as getProjectList but leaves uiState and currentPage untouched.
     */
    fun getProjectListByState(success: (ProcessProjectResponse) -> Unit, error: (Int?, String?) -> Unit) {
        viewModelScope.safeLaunch({
            val process = environmentRepository.getProcessProject(
                keywords.value ?: "",
                projectType.value ?: "",
                projectState.value ?: "",
                currentPage)
            executeResponse(process, success, error)
        }, { error(null, "网络异常") })
    }

    fun getProjectList(isRefresh: Boolean) {
        viewModelScope.safeLaunch({
            // The loading state is sent before the refresh reset, and it always carries isRefresh
            // false.
            emitProjectUIState(showLoading = true)
            if (isRefresh) currentPage = 1
            val process = environmentRepository.getProcessProject(
                keywords.value ?: "",
                projectType.value ?: "",
                projectState.value ?: "",
                currentPage)
            executeResponse(process, {
                if (it != null) {
                    val pages = it.pages
                    // currentPage is still the page just fetched here. If it is below the
                    // reported page count, the next page is queued. For example, with pages = 3,
                    // fetching page 2 leaves currentPage at 3. Fetching page 3 then takes the
                    // else branch, which still emits that response's records but marks the end.
                    if (pages > currentPage) {
                        emitProjectUIState(showSuccess = it.records, isRefresh = isRefresh)
                        currentPage++
                    } else {
                        emitProjectUIState(showSuccess = it.records, showEnd = true, isRefresh = isRefresh)
                    }
                } else {
                    // A null body ends paging with no records and isRefresh false, even on a
                    // refresh.
                    emitProjectUIState(showEnd = true)
                }
            }, { code, msg -> emitProjectUIState(showErrorCode = code, showError = msg) })
        }, { emitProjectUIState(showError = "网络异常") })
    }

    /**
     * Any flag the caller leaves out falls back to its default, so no field carries over from the
     * previous state. None of the callers here sets isEmpty.
     */
    private fun emitProjectUIState(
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
