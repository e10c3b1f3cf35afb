/*
 * Runs the two sign-in calls, phone with password and a WeChat code, each in viewModelScope
 * through safeLaunch. Both raise showLoading before the repository call and lower it before
 * executeResponse hands the result to success or error. On the failure branch they lower it again
 * and report code -1 with the network-error text, so a thrown call does not leave the spinner on.
 */
package com.obleren.contactspace.ui.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class LoginViewModel : BaseViewModel() {

    /**
     * Built on first use and shared by both sign-in calls.
     */
    private val repository: UserRepository by lazy { UserRepository() }

    fun login(phone: String, pwd: String, success: (User?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = repository.login(phone, pwd)
                showLoading.value = false
                executeResponse(response, success, error)
            },
            error = {
                showLoading.value = false
                error(-1, "网络异常")
            }
        )
    }

    fun wxLogin(code: String, success: (User?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = repository.wxLogin(code)
                showLoading.value = false
                executeResponse(response, success, error)
            },
            error = {
                showLoading.value = false
                error(-1, "网络异常")
            }
        )
    }
}
