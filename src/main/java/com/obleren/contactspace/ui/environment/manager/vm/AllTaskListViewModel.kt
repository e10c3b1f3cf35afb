/*
 * Fetches one page of all-task projects and hands the outcome to caller-supplied callbacks instead
 * of keeping state, with the request running in viewModelScope so it ends with the ViewModel.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.response.ResponseProjectByModule
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class AllTaskListViewModel : ViewModel() {

    val environmentRepository = EnvironmentRepository()

    fun getAllTaskProject(
        page: Int,
        success: (ResponseProjectByModule?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Failures that safeLaunch catches reach the same error callback as server errors, with
        // code -1 and a fixed message.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(environmentRepository.getAllTaskProject(page), success, error)
            }, error = {
                error.invoke(-1, "网络异常")
            }
        )
    }
}
