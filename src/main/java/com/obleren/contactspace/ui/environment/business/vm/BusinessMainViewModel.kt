/*
 * Holds the state for a business main screen: one-shot requests for main info and two dictionary
 * lists that report through caller callbacks, and a paged project list published through uiState.
 * The project list reads its filters from the keywords, projectType and projectState LiveData at
 * request time and pages with currentPage. Each list response becomes a new PagerUIModel via
 * emitProjectUIState, so observers see loading, then success, end or error.
 */
package com.obleren.contactspace.ui.environment.business.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.environment.response.MainInfoResponse
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class BusinessMainViewModel : ViewModel() {

    internal val environmentRepository = EnvironmentRepository()

    private val dictRepository = DictRepository()

    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()

    val uiState: LiveData<PagerUIModel<Project>> = _uiState

    /**
     * The three filter holders are read only when getProjectList runs, so changing one has no
     * effect until the next call; a null value is sent as an empty string.
     */
    val projectType = MediatorLiveData<String>()

    val projectState = MediatorLiveData<String>()

    val keywords = MediatorLiveData<String>()

    /**
     * The next page number to request; it starts at 1, is reset on refresh and rises only after a
     * response that reports more pages.
     */
    internal var currentPage = 1

    /**
     * The repository is called with page argument 1, and its result is handed to executeResponse
     * with the caller's callbacks; a failure of the launch itself reaches error with code -1.
     */
    fun getMainInfo(success: (data: MainInfoResponse) -> Unit, error: (Int, String?) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                val item = environmentRepository.getMainInfo(1)
                executeResponse(item, success, error)
            },
            error = {
                error.invoke(-1, "网络异常")
            }
        )
    }

    /**
     * Same flow as getMainInfo, but for the project type dictionary, whose data may be null.
     */
    fun getProjectType(success: (data: DictResponse?) -> Unit, error: (Int, String?) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                val item = dictRepository.getProjectType()
                executeResponse(item, success, error)
            },
            error = {
                error.invoke(-1, "网络异常")
            }
        )
    }

    fun getProjectState(success: (data: DictResponse?) -> Unit, error: (Int, String?) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                val item = dictRepository.getProjectState()
                executeResponse(item, success, error)
            },
            error = {
                error.invoke(-1, "网络异常")
            }
        )
    }

    /**
     * Loading is emitted before the request so observers show progress first; the filters and
     * currentPage are captured at that moment.
     */
    fun getProjectList(isRefresh: Boolean) {
        viewModelScope.safeLaunch(
            block = {
                emitProjectUIState(showLoading = true)

                // 重置当前页数
                if (isRefresh) {
                    currentPage = 1
                }

                val item = environmentRepository.getProcessProject(
                    keywords.value ?: "",
                    projectType.value ?: "",
                    projectState.value ?: "",
                    currentPage
                )

                executeResponse(item, {
                    if (it != null) {
                        // The page counter advances only while the requested page is below the
                        // server's page count. For example, with pages = 3, a request for page 2
                        // emits its records and moves currentPage to 3. The next request for page
                        // 3 emits those records with showEnd set, and the counter stays at 3.
                        if (it.pages > currentPage) {
                            emitProjectUIState(
                                showSuccess = it.records,
                                isRefresh = isRefresh
                            )
                            currentPage++
                        } else {
                            emitProjectUIState(
                                showSuccess = it.records,
                                showEnd = true,
                                isRefresh = isRefresh
                            )
                        }
                    } else {
                        // A null payload ends paging with no records, and isRefresh defaults to
                        // false here.
                        emitProjectUIState(showEnd = true)
                    }
                }, { errorCode, errorMsg ->
                    emitProjectUIState(showErrorCode = errorCode, showError = errorMsg)
                })
            },
            error = {
                emitProjectUIState(showErrorCode = -1, showError = "网络异常")
            }
        )
    }

    /**
     * Every call builds a fresh model from defaults, so each emission carries only the flags
     * passed in; earlier records or errors are not kept.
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
        val uiModel = PagerUIModel(
            showLoading,
            showErrorCode,
            showError,
            showSuccess,
            showEnd,
            isRefresh,
            isEmpty
        )
        // Assigning value replaces the whole state, and LiveData accepts this setter only on the
        // main thread.
        _uiState.value = uiModel
    }
}
