/*
 * Backs the account-completion screen by fetching industry types and regions from DictRepository
 * and submitting profile fields through UserRepository. Each request runs in viewModelScope via
 * safeLaunch and passes its response to executeResponse, which routes it to the success or fail
 * callback. A thrown error is reported as fail(-1, fixed message). getJobs and submit also drive
 * the shared showLoading flag.
 */
package com.obleren.contactspace.ui.login.viewmodel

import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class AccountCompleteViewModel : BaseViewModel() {
    /**
     * Both repositories are created on first use, so a ViewModel that never issues a request never
     * builds one.
     */
    private val repository: UserRepository by lazy { UserRepository() }
    private val dictRepository: DictRepository by lazy { DictRepository() }

    fun getJobs(success: (DictResponse) -> Unit, fail: (code: Int, msg: String) -> Unit ) {
        // The error branch also clears loading, because the block's own reset is skipped when the
        // request throws.
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = dictRepository.getIndustryType()
                executeResponse(response, success, fail)
                showLoading.value = false
            },
            error = {
                showLoading.value = false
                fail(-1, "网络异常")
            }
        )

    }

    /**
     * Unlike the other requests, this one leaves the loading flag untouched.
     */
    fun getAreaInfo(success: (List<RegionResponse>)->Unit, fail: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = {
                val response = dictRepository.getAreaInfo()
                executeResponse(response, success, fail)
            },
            error = {
                fail(-1, "网络异常")
            }
        )
    }

    /**
     * Sends the four profile fields in the order name, company, job, area; on success the callback
     * receives the resulting User.
     */
    fun submit(
        name: String,
        company: String,
        job: String,
        area: String,
        success: (user: User) -> Unit,
        fail: (code: Int, msg: String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = repository.completeCustomInfo(name, company, job, area)
                executeResponse(response, success, fail)
            },
            error = {
                showLoading.value = false
                fail(-1, "网络异常")
            }
        )
    }
}
