/*
 * Looks up a user by phone number through UserRepository on viewModelScope and reports the result
 * through the caller's success and error callbacks.
 */
package com.obleren.contactspace.chat.contact.viewmodel

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.user.response.SearchResponse
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class AddFriendViewModel : BaseViewModel() {

    val repository = UserRepository()

    fun searchUser(
        phone: String,
        success: (data: SearchResponse) -> Unit,
        error: (code: Int, msg: String) -> Unit
    ) {
        // When safeLaunch takes its error branch, the caller's error callback receives code -1 and
        // a fixed message rather than a server code.
        safeLaunch(viewModelScope,
            block = {
                executeResponse(repository.searchUser(phone),success,error)
            },
            error = {
                error(-1, "网络异常")
            })
    }
}
