/*
 * Runs the user requests on viewModelScope and reports each result through the caller's success
 * and error callbacks. Each method hands the repository response to executeResponse, which picks
 * the callback. A thrown failure goes to the safeLaunch error block instead and reaches the caller
 * as code -1 with a fixed network message. Only cancelAccount shows the loading indicator, and it
 * clears it on both paths.
 */
package com.obleren.contactspace.home.mine.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.user.request.WxBindRequest
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * My centre: WeChat binding, the signed-in user's info and cancelling the account.
 */
class MineViewModel : BaseViewModel() {

    /**
     * Created on the first request.
     */
    private val repository: UserRepository by lazy { UserRepository() }

    /**
     * The stored token is sent together with code in one WxBindRequest.
     */
    fun bindWx(code: String, success: (Any?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = { executeResponse(repository.bindWx(WxBindRequest(SPUtil.getToken(), code)), success, error) },
            error = { error(-1, "网络异常") }
        )
    }

    fun getUserInfo(success: (User) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = { executeResponse(repository.getUserInfo(), success, error) },
            error = { error(-1, "网络异常") }
        )
    }

    /**
     * showLoading is cleared before executeResponse, so the indicator is already off when a
     * callback runs. The error block clears it too, because a throw skips the reset in block.
     */
    fun cancelAccount(success: (Any?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = repository.cancelAccount()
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
