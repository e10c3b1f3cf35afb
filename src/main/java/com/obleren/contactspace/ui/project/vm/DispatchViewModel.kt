/*
 * Runs a dictionary lookup and project dispatch requests in coroutines started on viewModelScope,
 * so the work is bound to this ViewModel's lifetime. Each call hands the repository response to
 * executeResponse together with the caller's success and error callbacks. If safeLaunch runs its
 * second block instead, the caller's error callback receives code -1 and a fixed message. The four
 * repositories are created once per ViewModel instance and shared by all its calls.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.project.request.RequestDispatch
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class DispatchViewModel : BaseViewModel() {
    private val dictRepository = DictRepository()
    private val environmentRepository = EnvironmentRepository()
    private val acceptanceRepository = AcceptanceRepository()
    private val emergencyRepository = EmergencyRepository()


    fun getReportType(success: (dictResponse: DictResponse) -> Unit, error: (code: Int, message: String?) -> Unit) {
        viewModelScope.safeLaunch({
            val response = dictRepository.getReportType()
            response.executeResponse(success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun dispatch(projectType: Int, requestDispatch: RequestDispatch, success: (data: Any?) -> Unit, error: (code: Int, message: String?) -> Unit) {
        viewModelScope.safeLaunch({
            // 1: environment, 2: acceptance, 3: emergency; anything else falls back to environment
            val response = when (projectType) {
                1 -> environmentRepository.dispatch(requestDispatch)
                2 -> acceptanceRepository.dispatch(requestDispatch)
                3 -> emergencyRepository.dispatch(requestDispatch)
                else -> environmentRepository.dispatch(requestDispatch)

            }
            // Whichever branch ran, its response goes through the same executeResponse path, so
            // success and error handling does not depend on projectType.
            response.executeResponse(success, error)
        }, {
            error(-1, "网络异常")
        })
    }

}
