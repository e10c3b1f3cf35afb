/*
 * Fetches a main-info record and two dictionary lists, handing each result to the caller's success
 * or error callbacks, and pages a filtered project list into a single observable UI state. The
 * filter text lives in three observable string holders and is read only at the moment each page
 * request starts. currentPage is shared between calls: a refresh sets it back to 1, and each
 * successful page that is not the last moves it forward. The three callback-based methods never
 * touch the UI state.
 */
package com.obleren.contactspace.ui.environment.technique.vm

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

class TechniqueMainViewModel: ViewModel() {
    val environmentRepository = EnvironmentRepository()

    private val dictRepository = DictRepository()

    /**
     * Holds one complete paging snapshot; each emission replaces the previous one, so observers
     * should render it whole.
     */
    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    val uiState: LiveData<PagerUIModel<Project>>
        get() = _uiState

    /**
     * Null filter values are sent to the repository as empty strings.
     */
    val projectType = MediatorLiveData<String>()

    val projectState = MediatorLiveData<String>()

    val keywords = MediatorLiveData<String>()

    /**
     * Page number the next getProjectList call will request; it starts at 1 and only grows after a
     * page is emitted.
     */
    var currentPage: Int = 1

    fun getMainInfo(success:(data: MainInfoResponse?) -> Unit, error: (errorCode:Int,errorMsg:String?) -> Unit) {
        // A thrown failure is passed to the error callback.
        viewModelScope.safeLaunch(
            block = {
                environmentRepository.getMainInfo(1).executeResponse(this, success,error)
            },
            error = {
                it.printStackTrace()
                error(-1, "网络异常")
            }
        )
    }

    /**
     * Unlike getMainInfo, a thrown failure here is reported with code -1 and a fixed message but
     * is not printed.
     */
    fun getProjectType(success:(data: DictResponse?) -> Unit, error: (errorCode:Int,errorMsg:String?) -> Unit){
        viewModelScope.safeLaunch(
            block = {
                dictRepository.getProjectType().executeResponse(this,success,error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    fun getProjectState(success:(data: DictResponse?) -> Unit, error: (errorCode:Int,errorMsg:String?) -> Unit){
        viewModelScope.safeLaunch(
            block = {
                dictRepository.getProjectState().executeResponse(this,success,error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * A non-refresh call after the end has been reported requests the same last page again,
     * because the counter did not advance.
     */
    fun getProjectList(isRefresh: Boolean) {
        viewModelScope.safeLaunch(
            block = {
                emitProjectUIState(showLoading = true)
                if (isRefresh) {
                    // Reset before the request so that a refresh always fetches page 1, whatever
                    // page earlier loads reached.
                    currentPage = 1
                }
                environmentRepository.getProcessProject(
                    keywords = keywords.value ?: "",
                    projectType = projectType.value ?: "",
                    projectState = projectState.value ?: "",
                    currentPage = currentPage
                )
                    .executeResponse(
                        this,
                        {
                            if (it != null) {
                                // Advance only while the fetched page is below the total. With
                                // pages = 3, a request for page 2 emits its records and moves to
                                // 3; the request for page 3 fails this check and reports the
                                // end without advancing.
                                if (it.pages > currentPage) {
                                    emitProjectUIState(
                                        showSuccess = it.records,
                                        isRefresh = isRefresh
                                    )
                                    // Incremented after emitting, so a later load-more request
                                    // asks for the following page.
                                    currentPage++
                                } else {
                                    emitProjectUIState(showSuccess = it.records, showEnd = true, isRefresh = isRefresh)
                                }
                            } else {
                                // A successful response without data is reported as the end, with
                                // isRefresh left false and no records.
                                emitProjectUIState(showEnd = true)
                            }
                        },
                        { errorCode, errorMsg ->
                            emitProjectUIState(showErrorCode = errorCode, showError = errorMsg)
                        })
            },
            error = {
                emitProjectUIState(showError = "网络异常")
            }
        )
    }

    /**
     * Any flag left out of a call takes its default, so showing the loading state also clears any
     * earlier error and records in the snapshot.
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
        // Assigning value rather than posting it requires this to run on the main thread.
        _uiState.value = uiModel
    }
}
