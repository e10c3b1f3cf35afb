/*
 * Wraps the registration and password-reset requests of UserRepository, each launched in
 * viewModelScope through safeLaunch and passed to executeResponse, which splits the reply into the
 * caller's success and error callbacks. The code-sending and binding calls run without touching
 * showLoading. registry, wxRegistry and changePassword raise it around the request, and lower it
 * both before dispatching the result and on the failure branch. Every failure branch reports code
 * -1 with the network-error text.
 */
package com.obleren.contactspace.ui.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * Registration, phone binding of a WeChat account and the SMS codes they need.
 */
class RegistryViewModel : BaseViewModel() {

    private val repository: UserRepository by lazy { UserRepository() }

    /**
     * Requests the registration SMS code without touching showLoading; a failed launch reaches
     * error as code -1.
     */
    fun sendCode(phone: String, success: (Any?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = { executeResponse(repository.sendCodeRegistry(phone), success, error) },
            error = { error(-1, "网络异常") }
        )
    }

    fun bandPhone(phone: String, success: (Any?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = { executeResponse(repository.bandPhone(phone), success, error) },
            error = { error(-1, "网络异常") }
        )
    }

    fun registry(phone: String, code: String, pwd: String, success: (User?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = repository.registry(phone, code, pwd)
                showLoading.value = false
                executeResponse(response, success, error)
            },
            error = {
                showLoading.value = false
                error(-1, "网络异常")
            }
        )
    }

    /**
     * Parameter order is open id, phone, password, then code, unlike registry's phone, code,
     * password; the values go to the repository in this same order, so callers must match it.
     */
    fun wxRegistry(wxOpenId: String, phone: String, pwd: String, code: String, success: (User?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = repository.wxRegistry(wxOpenId, phone, pwd, code)
                showLoading.value = false
                executeResponse(response, success, error)
            },
            error = {
                showLoading.value = false
                error(-1, "网络异常")
            }
        )
    }

    /**
     * Same silent pattern as sendCode, but asks for the password-change code.
     */
    fun sendCodeChangePWD(phone: String, success: (Any?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = { executeResponse(repository.sendCodeChangePWD(phone), success, error) },
            error = { error(-1, "网络异常") }
        )
    }

    /**
     * Lowers showLoading in both branches, since a thrown request skips the reset inside the
     * block.
     */
    fun changePassword(phone: String, code: String, pwd: String, success: (Any?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = repository.changePassword(phone, code, pwd)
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
