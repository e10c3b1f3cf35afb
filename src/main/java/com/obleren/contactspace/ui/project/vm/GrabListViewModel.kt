/*
 * Loads pages of grabbable projects and submits grab requests by project id, reporting results
 * only through caller-supplied success and error callbacks rather than exposed state. Each call
 * launches a coroutine in viewModelScope through safeLaunch. The repository response goes, with
 * both callbacks, to executeResponse. The safeLaunch error branch reports code -1 with a fixed
 * message. Listing always goes through the environment repository, while grabbing picks one of the
 * four repositories by project type.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.project.response.ResponsePublicProject
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentMonitorRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class GrabListViewModel : BaseViewModel() {

    private val repository: EnvironmentRepository = EnvironmentRepository()
    private val acceptanceRepository: AcceptanceRepository = AcceptanceRepository()
    private val emergencyRepository: EmergencyRepository = EmergencyRepository()
    private val environmentMonitorRepository: EnvironmentMonitorRepository = EnvironmentMonitorRepository()

    /**
     * Callbacks may run on whatever dispatcher safeLaunch uses, so callers should not assume
     * ordering between overlapping page requests.
     */
    fun getProjectList(
        projectType: String,
        currentPage: Int,
        success: (ResponsePublicProject) -> Unit,
        error: (code: Int, msg: String?) -> Unit
    ) {
        viewModelScope.safeLaunch(block = {
            val response = repository.getGrabProject(currentPage, projectType)
            executeResponse(response, success, error)
        }, error = {
            error(-1, "网络异常")
        })
    }

    fun grab(
        projectType: String,
        id: String,
        success: (Any?) -> Unit,
        error: (code: Int, msg: String?) -> Unit
    ) {
        // For example, grab("4", id, …) calls environmentMonitorRepository.grabProject(id), while
        // "7" or "" reaches repository.grab(id) exactly as "1" does.
        viewModelScope.safeLaunch(block = {
            // The project type decides which repository handles the grab; unknown types fall back to the environment one
            val response = when (projectType) {
                "1" -> {
                    repository.grab(id)
                }
                "2" -> {
                    emergencyRepository.grab(id)
                }
                "3" -> {
                    acceptanceRepository.grab(id)
                }
                "4" -> {
                    environmentMonitorRepository.grabProject(id)
                }
                else -> {
                    repository.grab(id)
                }
            }
            executeResponse(response, success, error)
        }, error = {
            error(-1, "网络异常")
        })
    }
}
