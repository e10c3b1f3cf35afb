/*
 * Exposes three network queries to the UI, each started on viewModelScope through safeLaunch, so
 * pending work is cancelled when the ViewModel is cleared. Every query hands its repository
 * response to executeResponse along with the caller's success and error callbacks. If safeLaunch
 * takes its error branch, the caller gets code -1 and a fixed message.
 */
package com.obleren.contactspace.ui.environment.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.environment.response.MainInfoResponse
import com.obleren.contactspace.data.api.environment.response.ProcessProjectResponse
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class EnvironmentViewModel : ViewModel() {

    /**
     * Both repositories are built directly here, one pair per ViewModel instance, and live as long
     * as it does.
     */
    private val environmentRepository = EnvironmentRepository()
    private val dictRepository = DictRepository()

    /**
     * Results come back only through the callbacks, not through observable state. The repository
     * is always called with the fixed argument 1.
     */
    fun getMainInfo(success: (MainInfoResponse?) -> Unit, error: (Int, String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = environmentRepository.getMainInfo(1),
                    success = success,
                    error = error
                )
            },
            error = {
                it.printStackTrace()
                error(-1, "网络异常")
            }
        )
    }

    fun getProjectState(success: (DictResponse?) -> Unit, error: (Int, String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = dictRepository.getProjectState(),
                    success = success,
                    error = error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * All four filter values are forwarded unchanged, by name, to the repository's process-project
     * query.
     */
    fun getProjectListByState(
        keywords: String,
        projectType: String,
        projectState: String,
        currentPage: Int,
        success: (ProcessProjectResponse?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    response = environmentRepository.getProcessProject(
                        keywords = keywords,
                        projectType = projectType,
                        projectState = projectState,
                        currentPage = currentPage
                    ),
                    success = success,
                    error = error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }
}
