/*
 * Loads project data for the "mine" screens. Each public method starts a coroutine in
 * viewModelScope through safeLaunch, asks one repository for a result, and hands it with the
 * caller's success and error callbacks to executeResponse. Results reach the caller only through
 * those callbacks. The view model keeps no fields besides its repositories, so one call leaves
 * nothing behind for the next.
 */
package com.obleren.contactspace.ui.mine.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.project.request.EnvironmentMonitorProjectListRequest
import com.obleren.contactspace.data.api.project.response.ProjectResponse
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class MyProjectViewModel : BaseViewModel() {

    // 接口
    val environmentRepository = EnvironmentRepository()
    /**
     * These project repositories are public, and each one answers getMyProject. getMyProject below
     * picks one of them by projectType.
     */
    val acceptanceRepository = AcceptanceRepository()
    val emergencyRepository = EmergencyRepository()
    private val dictRepository = DictRepository()

    // 获取项目状态
    fun getProjectState(
        success: (result: DictResponse) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) = safeLaunch(
        viewModelScope, {
            val result = dictRepository.getProjectState()
            executeResponse(result, success, error)
        }, {
            // If safeLaunch runs this fallback lambda, the caller gets error code -1 and a fixed
            // network-error message rather than a server code.
            error(-1, "网络异常")
        }
    )

    // 获取企业监测项目列表
    fun getMonitorProjectList(
        projectName: String, state: String,
        currentPage: Int,
        success: (result: ProjectResponse) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) = safeLaunch(viewModelScope, {
        // 拼接 请求bean
        val request = EnvironmentMonitorProjectListRequest(
            limit = 10,
            page = currentPage,
            accessToken = SPUtil.getToken(),
            projectName = projectName,
            status = state
        )
        // The request always asks for 10 rows per page. It reads the token from SPUtil on every
        // call, so a changed token takes effect on the next page load.
        val result = environmentRepository.getMonitorProjectList(request)
        executeResponse(result, success, error)
    }, {
        error(-1, "网络异常")
    })

    // 获取用户参与项目
    fun getMyProject(
        projectType: Int,
        name: String, projectState: String,
        currentPage: Int,
        success: (result: ProjectResponse) -> Unit,
        error: (errorCode: Int, errorMsg: String) -> Unit
    ) = safeLaunch(
        viewModelScope, block = {
            val result = when (projectType) {
                // projectType 1 selects the environment repository, 2 acceptance and 3 emergency.
                // Any other value, such as 0 or 4, falls through to environment, so no type is
                // rejected.
                1 -> environmentRepository.getMyProject(name, projectState, currentPage)
                2 -> acceptanceRepository.getMyProject(name, projectState, currentPage)
                3 -> emergencyRepository.getMyProject(name, projectState, currentPage)
                else -> environmentRepository.getMyProject(name, projectState, currentPage)
            }

            executeResponse(result, success, error)
        }, {
            error(-1, "网络异常")
        })
}
