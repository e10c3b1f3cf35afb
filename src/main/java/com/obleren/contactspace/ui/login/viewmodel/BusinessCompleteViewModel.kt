/*
 * Backs a sign-up step where a business staff member submits their name, ID card number, area and
 * enterprise id, and also loads the area list, companies matching typed text, and the current
 * user. Each call runs in viewModelScope through safeLaunch with two lambdas: the first awaits the
 * repository and passes the response to executeResponse, which routes it to the caller's success
 * or error callback. The second lambda reports failures as code -1 with a network-error message.
 * Only submit changes the inherited showLoading flag.
 */
package com.obleren.contactspace.ui.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.ui.login.decoration.CompanyInfo
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class BusinessCompleteViewModel : BaseViewModel() {


    // 使用懒加载初始化仓库
    private val repository by lazy { UserRepository() }
    /**
     * Both repositories are built lazily on first use; DictRepository serves only the area lookup.
     */
    private val dictRepository by lazy { DictRepository() }

    /**
     * 完善业务人员基本信息
     */
    fun submit(
        name: String,
        idCard: String, // 身份证号码
        area: Int,      // 区域
        enterpriseId: String,
        success: (User) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            {
                showLoading.value = true
                val response = repository.completeServiceInfo(name, idCard, area, enterpriseId)
                executeResponse(response, success, error)
            },
            {
                // Loading is cleared before reporting, so a failed submit does not leave the
                // loading indicator showing.
                showLoading.value = false
                error(-1, "网络异常")
            }

        )
    }

    /**
     * 查询区域信息
     */
    fun getAreaInfo(
        success: (List<RegionResponse>) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            {
                val response = dictRepository.getAreaInfo()
                executeResponse(response, success, error)
            },
            {
                // Code -1 comes from this view model itself, not from a server response.
                error(-1, "网络异常")
            }
        )
    }

    /**
     * 根据输入查询企业信息
     */
    fun getCompanyInfo(
        entName: String,
        success: (List<CompanyInfo>) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            {
                // entName is passed through unchanged, with no check in this method, so blank
                // input still sends a request.
                val response = repository.getCompanyInfo(entName)
                executeResponse(response, success, error)
            },
            {
                error(-1, "网络异常")
            }
        )
    }

    //获取用户信息
    fun getUserInfo(
        success: (User) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            {
                val response = repository.getUserInfo()
                executeResponse(response, success, error)
            },
            {
                // Failures here do not change showLoading, because this call never turns it on.
                error(-1, "网络异常")
            }
        )
    }

}
