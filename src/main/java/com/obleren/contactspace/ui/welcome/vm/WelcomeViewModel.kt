/*
 * Refreshes the login token inside viewModelScope and reports the outcome through exactly one of
 * three callbacks chosen from the response code.
 */
package com.obleren.contactspace.ui.welcome.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.safeLaunch

class WelcomeViewModel : BaseViewModel() {

    val repository: UserRepository = UserRepository()


    /**
     * Code 200 passes response.data, which may be null, to success, and 1001 calls needLogin. Any
     * other code sends response.msg to error. An exception caught by safeLaunch also reaches
     * error, and a null exception message arrives as "null".
     */
    fun refresh(success: (User?) -> Unit, needLogin: () -> Unit, error: (String) -> Unit) {
        viewModelScope.safeLaunch(block = {
            val response = repository.refreshToken()
            when (response.code) {
                200 -> {
                    success(response.data)
                }
                // 登录已过期
                1001 -> {
                    needLogin()
                }
                else -> {
                    error(response.msg)
                }
            }
        }, error = {
            error(it.message.toString())
        })
    }

}
