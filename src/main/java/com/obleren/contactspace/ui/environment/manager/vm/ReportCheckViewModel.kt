/*
 * Submits a report check (id, pass or fail result, advice) through the environment repository and
 * forwards the outcome to the caller's callbacks.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ReportCheckViewModel : ViewModel() {

    val repository = EnvironmentRepository()

    fun reportCheck(
        id: String,
        result: Boolean,
        advice: String,
        success: (response: Any?) -> Unit,
        error: (code: Int, error: String) -> Unit
    ) {
        // When safeLaunch's error block runs, the caller gets code -1 with a fixed network error
        // message instead of a server code.
        viewModelScope.safeLaunch(block = {
            val response = repository.reportCheck(id, result, advice)
            executeResponse(
                response, success, error
            )
        }, error = {
            error(-1, "网络异常")
        })
    }

}
