/*
 * Loads the explore-check project list one page at a time and publishes every state to observers
 * through uiState. getProjectList launches the request in viewModelScope and emits a loading state
 * first. It then turns the page result into a success, end, empty or error model through
 * emitUIState. currentPage persists between calls, so repeated calls step through the pages, and a
 * refresh starts again from page 1.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExploreCheckListViewModel :ViewModel(){

    val repository = EnvironmentRepository()

    private val  _uiState = MediatorLiveData<PagerUIModel<Project>>()

    val uiState: LiveData<PagerUIModel<Project>>
        get() = _uiState

    /**
     * This is the next page to request. It starts at 1, is reset by a refresh, and moves forward
     * only after a page that is not the last one arrives.
     */
    private var currentPage: Int = 1

    /**
     * 获取勘查核查项目列表
     * @param isRefresh true表示刷新数据
     */
    fun getProjectList(isRefresh: Boolean = false){
        safeLaunch(
            viewModelScope,{
                emitUIState(showLoading = true)
                if (isRefresh){
                    currentPage = 1
                }
                executeResponse(repository.getExploreCheckProject(currentPage),{
                    it?.let {
                        if (it.pages == 0 ){
                            emitUIState(showSuccess = listOf(), showEnd = true,isRefresh = isRefresh, isEmpty = true)
                        }else if (it.pages > currentPage){
                            emitUIState(showSuccess = it.records, isRefresh = isRefresh)
                            currentPage += 1
                        }else if (it.pages <= currentPage){
                            emitUIState(showSuccess = it.records, showEnd = true,isRefresh = isRefresh)
                        }
                    } ?: kotlin.run {
                        // Null page data sets only the empty flag, with showEnd and isRefresh left
                        // false.
                        emitUIState(isEmpty = true)
                    }

                },{errorCode, errorMsg ->
                    emitUIState(showError = errorMsg,showErrorCode = errorCode)
                })
            },{
                emitUIState(showError = "网络异常",showErrorCode = -1)
            }
        )
    }

    /**
     * 发送数据
     */
    private fun emitUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<Project>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false,
        isEmpty: Boolean = false
    ){
        // Each call builds a complete new model, so any flag not passed falls back to false or
        // null, which clears the loading flag from the earlier emission.
        val uiModel = PagerUIModel<Project>(showLoading,showErrorCode,showError,showSuccess,showEnd,isRefresh,isEmpty)
        _uiState.value = uiModel
    }
}
