/*
 * Runs the consultation requests on viewModelScope and hands the result or an error to the
 * caller's callbacks.
 */
package com.obleren.contactspace.ui.consult.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.user.response.ResponseConsult
import com.obleren.contactspace.data.api.user.response.ResponseCustomerService
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 在线咨询：问答检索
 */
class ConsultViewModel : BaseViewModel() {

    private val repository = UserRepository()

    fun getAnswer(keyword: String, success: (ResponseConsult) -> Unit, error: (Int, String) -> Unit) {
        // executeResponse takes the same success and error callbacks. Any exception caught by
        // safeLaunch is reported as code -1 with a fixed network-error text. Either way the screen
        // gets one of its two callbacks.
        safeLaunch(viewModelScope, {
            executeResponse(repository.getAnswer(keyword), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getCustomerService(success: (ResponseCustomerService) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(repository.getCustomerService(), success, error)
        }, {
            error(-1, "网络异常")
        })
    }
}
