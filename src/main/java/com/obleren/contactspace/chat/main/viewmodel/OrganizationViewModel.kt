/*
 * Fetches project users, customer users and the organization tree through one shared
 * UserRepository, each call launched in viewModelScope so it is cancelled when the ViewModel is
 * cleared. Results go back through success and error callbacks passed in by the caller, not
 * LiveData. Each repository response is handed to executeResponse together with both callbacks.
 * Any exception passed to the failure lambda of safeLaunch becomes error code -1 with a fixed
 * network-error message.
 */
package com.obleren.contactspace.chat.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.user.response.Department
import com.obleren.contactspace.data.api.user.response.ProjectUserList
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 组织架构ViewModel
 */
class OrganizationViewModel : BaseViewModel() {

    /**
     * Created once per ViewModel and used by all three fetch methods.
     */
    val repository = UserRepository()

    /**
     * 获取项目中的用户列表
     */
    fun getProjectUser(
        userRole: String, realName: String, page: Int, limit: Int,
        success: (ProjectUserList) -> Unit, error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            val response = repository.getProjectUser(userRole, realName, page, limit)
            response.executeResponse(success, error)
        }, {
            it.printStackTrace()
            // Any exception from the block above is reported as code -1 with a fixed network-error
            // message.
            error(-1, "网络异常")
        })
    }

    /**
     * 获取客户信息
     */
    fun getCustomUser(
        realName: String,
        page: Int,
        success: (ProjectUserList) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            // Unlike getProjectUser, only the name filter and page are sent, with no role or page
            // size.
            val response = repository.getCustomUser(realName, page)
            response.executeResponse(success, error)
        }, {
            it.printStackTrace()
            error(-1, "网络异常")
        })
    }

    /**
     * 获取组织架构树
     */
    fun getOrganizationTree(
        success: (List<Department>?) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            val response = repository.getOrganizationTree()
            response.executeResponse(success, error)
        }, {
            it.printStackTrace()
            error(-1, "网络异常")
        })
    }
}
