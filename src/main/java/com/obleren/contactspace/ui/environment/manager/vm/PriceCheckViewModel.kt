/*
 * Submits a price check (item id, price, pass or fail result, advice) through the environment
 * repository on the ViewModel's scope, and hands the outcome to the caller's success and error
 * callbacks.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class PriceCheckViewModel : ViewModel() {

    val repository = EnvironmentRepository()

    fun checkPrice(
        id: String,
        price: Double,
        result: Boolean,
        advice: String,
        success: (response: Any?) -> Unit,
        error: (code: Int, error: String) -> Unit
    ) {
        // When safeLaunch's error block runs, the caller gets code -1 and a fixed network error
        // message.
        viewModelScope.safeLaunch(block = {
            val response = repository.checkPrice(id, price, result, advice)
            executeResponse(
                response, success, error
            )
        }, error = {
            error(-1, "网络异常")
        })
    }

}
