/*
 * Holds the app-wide login flag and current user, and fetches app update info through
 * UserRepository. login, isLogin and setLogin all read or write one backing field, and user and
 * setUser share another. The @JvmName names keep the property accessors from clashing on the JVM
 * with the explicit setLogin and setUser methods.
 */
package com.obleren.contactspace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.user.request.AppUpdateRequest
import com.obleren.contactspace.data.api.user.response.AppUpdateInfo
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * Login state shared by all screens (obtained through MainApplication.mProvider). Callers write it
 * as login, isLogin or setLogin(), and user or setUser().
 */
class AppViewModel : ViewModel() {
    private val repository by lazy { UserRepository() }

    @set:JvmName("putLogin")
    var login = false

    var isLogin: Boolean
        @JvmName("readLogin") get() = login
        @JvmName("writeLogin") set(value) {
            login = value
        }

    @set:JvmName("putUser")
    var user: User? = null

    fun setLogin(value: Boolean) {
        login = value
    }

    fun setUser(value: User?) {
        user = value
    }

    fun getAppUpdateInfo(request: AppUpdateRequest, success: (AppUpdateInfo?) -> Unit, error: (Int, String) -> Unit) {
        // When safeLaunch runs its error block, the caller's error callback gets code -1 and a
        // fixed network-error text. Otherwise executeResponse passes the response to success or
        // error.
        viewModelScope.safeLaunch(
            block = {
                val response = repository.getAppUpdateInfo(request)
                executeResponse(response, success, error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }
}
