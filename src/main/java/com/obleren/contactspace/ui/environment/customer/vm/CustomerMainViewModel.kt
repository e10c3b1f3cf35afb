/*
 * Runs the customer main page's network requests on viewModelScope through safeLaunch. The three
 * one-shot loaders pass their results straight to the caller's callbacks through executeResponse.
 * The project list instead publishes PagerUIModel values on uiState, built from the projectType,
 * projectState and keywords filters plus a currentPage counter that persists between calls.
 * Because that counter is not reset when a filter changes, a new filter needs getProjectList(true)
 * to start again from page 1.
 */
package com.obleren.contactspace.ui.environment.customer.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.environment.response.MainInfoResponse
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 *Desc 客户主页面ViewModel
 **/
class CustomerMainViewModel : ViewModel() {

    //数据仓库
    private val environmentRepository : EnvironmentRepository =
        EnvironmentRepository()
    private val dictRepository : DictRepository = DictRepository()
    //刷新UI
    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    /**
     * Callers only get the read-only view; emitProjectUIState is the only writer of _uiState.
     */
    val uiState: LiveData<PagerUIModel<Project>> = _uiState

    //初始化加载
    fun getMainInfo(success: (MainInfoResponse) -> Unit, error : (Int,String) -> Unit) {
        safeLaunch(
            viewModelScope,
            { // 执行网络请求
                // The argument 1 is passed unchanged on every call.
                val mainInfo = environmentRepository.getMainInfo(1)
                executeResponse(this,mainInfo,success,error)
            }, {//捕获异常
                // This second lambda runs only for exceptions, and reports them through the same
                // error callback with code -1.
                error.invoke(-1,"网络异常")
            }
        )
    }

    //获取项目类型
    fun getProjectType(success: (DictResponse) -> Unit, error: (Int, String) -> Unit){
        safeLaunch(
            viewModelScope,
            { // 执行网络请求
                val projectType = dictRepository.getProjectType()
                // The success and error callbacks are the caller's own, so nothing is cached in
                // this ViewModel.
                executeResponse(this,projectType,success,error)
            }, {//捕获异常
                error.invoke(-1,"网络异常")
            }
        )
    }

    //获取项目状态
    fun getProjectState(success: (DictResponse) -> Unit, error: (Int, String) -> Unit){
        safeLaunch(
            viewModelScope,
            { // 执行网络请求
                val projectState = dictRepository.getProjectState()
                // This has the same shape as getProjectType and differs only in the repository
                // call.
                executeResponse(this,projectState,success,error)
            }, {//捕获异常
                error.invoke(-1,"网络异常")
            }
        )
    }

    //筛选
    //项目类型
    val projectType = MediatorLiveData<String>()
    //项目状态
    val projectState = MediatorLiveData<String>()
    //关键字
    val keywords = MediatorLiveData<String>()
    //页数
    private var currentPage: Int = 1
    //获取数据
    fun getProjectList(isRefresh: Boolean) {
        // Loading is emitted first, so every call produces at least two uiState values: loading,
        // then a result or an error.
        safeLaunch(
            viewModelScope,
            { // 执行网络请求
                // 第一步加载中
                emitProjectUIState(showLoading = true)
                //重置
                if (isRefresh) {
                    // A non-refresh call reuses currentPage, which has already been moved past the
                    // last page delivered.
                    currentPage = 1
                }
                // Filters that were never set go out as empty strings, so a null filter and an
                // empty filter send the same request.
                val response =
                    environmentRepository.getProcessProject(
                        keywords.value ?: "",
                        projectType.value ?: "",
                        projectState.value ?: "",
                        currentPage
                    )
                // A null body is treated as the end of the list with no records, and isRefresh is
                // left false even on a refresh.
                executeResponse(this, response, {processProjectResponse ->
                    if (processProjectResponse != null) {
                        // Page 2 of 3 emits its records and advances to 3. The next call sees 3 is
                        // not below 3, so it emits those records with the end flag and keeps the
                        // page.
                        if (processProjectResponse.pages > currentPage) {
                            // 成功时获取数据，发送数据
                            emitProjectUIState(
                                showSuccess = processProjectResponse.records,
                                isRefresh = isRefresh
                            )
                            // The page advances only after a successful page that has more pages
                            // after it, so a failed request retries the same page on the next
                            // call.
                            currentPage += 1
                        } else {
                            // 没有数据了
                            emitProjectUIState(
                                showSuccess = processProjectResponse.records,
                                showEnd = true,
                                isRefresh = isRefresh
                            )
                        }
                    } else {
                        // 没有数据了
                        emitProjectUIState(showEnd = true)
                    }
                }) { errorCode, errorMsg ->
                    // 失败时发送错误信息
                    emitProjectUIState(
                        showLoading = false,
                        showErrorCode = errorCode,
                        showError = errorMsg
                    )
                }
            }, { //捕获异常
                // Thrown exceptions produce code -1 with showEnd false and no records, which
                // leaves further load-more calls possible.
                emitProjectUIState(showLoading = false, showErrorCode = -1, showError = "网络异常")
            }
        )
    }

    /**
     * 修改数据，通过LiveData发送
     */
    private fun emitProjectUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<Project>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false,
        isEmpty : Boolean=false
    ) {
        // Every field comes only from the arguments, so flags from the previous state never carry
        // over into the next one.
        val uiModel = PagerUIModel(
            showLoading, showErrorCode, showError, showSuccess,
            showEnd, isRefresh, isEmpty
        )
        //更新
        _uiState.value = uiModel
    }

}
