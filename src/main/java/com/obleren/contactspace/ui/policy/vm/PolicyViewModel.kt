/*
 * Fetches policy categories and paged policy lists by running repository calls in viewModelScope
 * through safeLaunch, returning results to the caller through success and error callbacks rather
 * than observable state. Both methods take the same path: the repository response is passed to
 * executeResponse along with the caller's callbacks, and a failure caught by safeLaunch's error
 * branch is reported as code -1 with a fixed message.
 */
package com.obleren.contactspace.ui.policy.vm

import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.policy.response.PolicyCategory
import com.obleren.contactspace.data.api.policy.response.PolicyListResponse
import com.obleren.contactspace.data.repository.PolicyRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * 政策法规 ViewModel
 */
class PolicyViewModel : BaseViewModel() {

    /**
     * One repository instance is created per ViewModel and shared by both methods.
     */
    private val repository = PolicyRepository()

    /**
     * 获取政策法规分类
     * @param type 通知类型
     */
    fun getPolicyCategory(
        type: Int,
        success: (List<PolicyCategory>) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Work in viewModelScope is cancelled when the ViewModel is cleared, so neither callback
        // may run if the screen has already gone.
        viewModelScope.safeLaunch(
            block = {
                val response = repository.getPolicyCategory(type)
                response.executeResponse(success, error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * 获取政策法规列表
     * @param page 页码
     * @param categoryId 分类ID
     * @param orderBy 排序字段
     * @param asc 是否升序
     */
    fun getPolicyList(
        page: Int,
        categoryId: Int,
        orderBy: String,
        asc: Boolean,
        success: (PolicyListResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // All four query values are passed to the repository unchanged, and none are checked here.
        viewModelScope.safeLaunch(
            block = {
                val response = repository.getPolicyList(page, categoryId, orderBy, asc)
                response.executeResponse(success, error)
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }
}
