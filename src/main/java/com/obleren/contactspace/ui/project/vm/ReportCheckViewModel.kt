/*
 * Sends a yes/no check result and advice for one item to the repository picked by project type,
 * inside viewModelScope. The view model builds the three repositories once, and results reach the
 * caller only through the success and error callbacks.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 上报检查 ViewModel
 */
class ReportCheckViewModel : BaseViewModel() {
    /**
     * Each repository is created once per view model and shared by every reportCheck call.
     */
    private val environmentRepository = EnvironmentRepository()
    private val acceptanceRepository = AcceptanceRepository()
    private val emergencyRepository = EmergencyRepository()

    /**
     * 上报检查
     * @param projectType 2 走 AcceptanceRepository，3 走 EmergencyRepository，其余走 EnvironmentRepository
     * @param id ID
     * @param result 检查结果
     * @param advice 意见
     */
    fun reportCheck(
        projectType: Int,
        id: String,
        result: Boolean,
        advice: String,
        success: (Any?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // The second lambda given to safeLaunch reports code -1 through error instead of a
        // response.
        safeLaunch(viewModelScope, {
            // Type 2 goes to acceptance and 3 to emergency; any other value, such as 0 or 1, falls
            // to environment.
            val response = when (projectType) {
                2 -> acceptanceRepository.reportCheck(id, result, advice)
                3 -> emergencyRepository.reportCheck(id, result, advice)
                else -> environmentRepository.reportCheck(id, result, advice)
            }
            // The response and both callbacks go to executeResponse, which chooses which callback
            // runs.
            executeResponse(response, success, error)
        }, { error(-1, "网络异常") })
    }
}
