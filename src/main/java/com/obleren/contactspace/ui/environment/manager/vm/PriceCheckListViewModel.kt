/*
 * Loads the price-check project list one page at a time and publishes each state through uiState.
 * The flow is: emit loading, fetch currentPage, then emit success, end, empty or error. Because
 * currentPage persists between calls, each call fetches the following page and a refresh goes back
 * to page 1.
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

class PriceCheckListViewModel : ViewModel(){

    val repository = EnvironmentRepository()

    private val  _uiState = MediatorLiveData<PagerUIModel<Project>>()

    val uiState: LiveData<PagerUIModel<Project>>
        get() = _uiState

    /**
     * This is the page the next call requests. It advances only after a non-final page arrives.
     */
    private var currentPage: Int = 1

    /**
     * 获取价格核查项目列表
     * @param isRefresh true表示刷新数据
     */
    fun getProjectList(isRefresh: Boolean = false){
        safeLaunch(
            viewModelScope,{
                emitUIState(showLoading = true)
                if (isRefresh){
                    currentPage = 1
                }
                executeResponse(repository.getCheckPriceProject(currentPage),{
                    it?.let {
                        // A pages value of 0 is reported as an empty, finished list, and isRefresh
                        // is passed on.
                        if (it.pages == 0 ){
                            emitUIState(showSuccess = listOf(), showEnd = true,isRefresh = isRefresh, isEmpty = true)
                        }else if (it.pages > currentPage){
                            emitUIState(showSuccess = it.records, isRefresh = isRefresh)
                            currentPage += 1
                        }else if (it.pages <= currentPage){
                            emitUIState(showSuccess = it.records, showEnd = true,isRefresh = isRefresh)
                        }
                    } ?: kotlin.run {
                        emitUIState(isEmpty = true)
                    }

                },{errorCode, errorMsg ->
                    emitUIState(showError = errorMsg,showErrorCode = errorCode)
                })
            },{
                // Unlike the explore-check list, this fallback leaves showErrorCode null.
                emitUIState(showError = "网络异常")
            }
        )
    }

    private fun emitUIState(
        showLoading: Boolean = false,
        showErrorCode: Int? = null,
        showError: String? = null,
        showSuccess: List<Project>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false,
        isEmpty: Boolean = false
    ){
        // Each emission replaces the whole model, and LiveData requires this value to be set on
        // the main thread.
        val uiModel = PagerUIModel<Project>(showLoading,showErrorCode,showError,showSuccess,showEnd,isRefresh,isEmpty)
        _uiState.value = uiModel
    }
}
