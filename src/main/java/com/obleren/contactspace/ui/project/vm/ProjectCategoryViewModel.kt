/*
 * Fetches category lists and category details from PublicRepository and hands results back through
 * caller-supplied callbacks instead of observable state. Each method launches through safeLaunch
 * on viewModelScope, calls one repository method and passes the response, with both callbacks, to
 * executeResponse. Failures reported by safeLaunch's error handler reach the caller's error
 * callback with code -1 and a fixed network-failure message.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.project.PollutantCategoryDetail
import com.obleren.contactspace.data.api.project.response.PollutantCategory
import com.obleren.contactspace.data.api.project.response.ProjectCategory
import com.obleren.contactspace.data.api.project.response.ProjectCategoryDetail
import com.obleren.contactspace.data.repository.PublicRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ProjectCategoryViewModel : BaseViewModel() {
    /**
     * Created along with the ViewModel and shared by all five request methods.
     */
    private val publicRepository = PublicRepository()


    /**
     * 风评风险事项分类
     */
    fun getProjectCategory(name: String, success: (List<ProjectCategory>) -> Unit, error: (code: Int, errorMsg: String) -> Unit) {
        // Work launched on viewModelScope is cancelled when the ViewModel is cleared, so neither
        // callback may run after the screen is gone.
        safeLaunch(viewModelScope, {
            executeResponse(publicRepository.getProjectCategory(name), success, error)
        }, error = {
            error.invoke(-1, "网络异常")
        })
    }


    /**
     * 风评风险事项分类详情
     */
    fun getProjectCategoryDetail(code: String, success: (ProjectCategoryDetail?) -> Unit, error: (code: Int, errorMsg: String) -> Unit) {
        // The success callback takes a nullable detail, so callers must handle a null result.
        safeLaunch(viewModelScope, {
            executeResponse(publicRepository.getProjectCategoryDetail(code), success, error)
        }, error = {
            error.invoke(-1, "网络异常")
        })
    }


    /**
     * 环保诉求分类
     */
    fun getPollutantCategory(name: String, success: (List<PollutantCategory>) -> Unit, error: (code: Int, errorMsg: String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(publicRepository.getPollutantCategory(name), success, error)
        }, error = {
            error.invoke(-1, "网络异常")
        })
    }


    /**
     * 环保诉求分类详情
     */
    fun getPollutantCategoryDetail(code: String, success: (PollutantCategoryDetail?) -> Unit, error: (code: Int, errorMsg: String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(publicRepository.getPollutantCategoryDetail(code), success, error)
        }, error = {
            error.invoke(-1, "网络异常")
        })
    }


    /**
     * 建设项目经济类型
     */
    fun getEconomyCategory(success: (List<ProjectCategory>) -> Unit, error: (code: Int, errorMsg: String) -> Unit) {
        // Takes no query parameter, unlike the other list requests, and reuses the ProjectCategory
        // type for its items.
        safeLaunch(viewModelScope, {
            executeResponse(publicRepository.getEconomyCategory(), success, error)
        }, error = {
            error.invoke(-1, "网络异常")
        })
    }
}
