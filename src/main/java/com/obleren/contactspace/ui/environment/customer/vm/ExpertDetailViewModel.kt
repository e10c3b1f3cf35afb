/*
 * Fetches one expert's detail by id in viewModelScope and reports through caller-supplied
 * callbacks instead of observable state, so nothing is kept between calls.
 */
package com.obleren.contactspace.ui.environment.customer.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.response.ResponseExpertDetail
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExpertDetailViewModel: ViewModel() {

    private val repository = EnvironmentRepository()

    fun getDetail(
        id: String,
        success: (ResponseExpertDetail) -> Unit,
        error: (Int?, String?) -> Unit ) {
        // Failures passed to safeLaunch's error handler reach the same error callback as server
        // errors, with code -1 and a fixed message.
        viewModelScope.safeLaunch(
            block = {
                val response = repository.expertDetail(id)
                executeResponse(
                    response, success, error
                )
            },
            error = {
                error.invoke(-1, "网络异常")
            }
        )
    }


}
