/*
 * Submits one appointment request and reports the outcome through the caller's callbacks instead
 * of LiveData. executeResponse routes the server result to success or error. If an exception is
 * thrown in the launched block, error is called with code -1 and a fixed message, so callers
 * handle both kinds of failure in one callback.
 */
package com.obleren.contactspace.ui.environment.business.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.response.ResponseAppointment
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class AppointmentViewModel : ViewModel() {
    val repository = EnvironmentRepository()
    fun submitAppointment(
        id: String,
        name: String,
        phone: String,
        address: String,
        time: String,
        success: (ResponseAppointment) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope,
            block = {
                executeResponse(repository.appointment(id, name, phone, address, time), success, error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }
}
