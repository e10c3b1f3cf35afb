/*
 * Offers two independent requests for a dispatch screen: loading the report-type dictionary and
 * submitting a RequestDispatch. Each runs in viewModelScope, passes the repository response
 * through executeResponse to the caller's success or error callback, and holds no state between
 * calls.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.environment.request.RequestDispatch
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class DispatchViewModel : ViewModel() {

    val dictRepository = DictRepository()
    val environmentRepository = EnvironmentRepository()

    fun getReportType(
        success: (DictResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(dictRepository.getReportType(), success, error)
            }, error = {
                error.invoke(-1, "网络异常")
            }
        )
    }

    /**
     * Submits the dispatch and passes whatever body executeResponse yields, typed Any?, to
     * success; a failure caught by safeLaunch reaches error as code -1.
     */
    fun dispatch(
        requestDispatch: RequestDispatch,
        success: (Any?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(environmentRepository.dispatch(requestDispatch), success, error)
            }, error = {
                error.invoke(-1, "网络异常")
            }
        )
    }
}
