/*
 * Loads contract projects from the repository one page at a time and publishes each stage as a
 * PagerUIModel through uiState. getProjectList first emits a loading state, then requests
 * currentPage. It then emits a success, empty, end-of-list or error model. A successful page that
 * is not the last advances currentPage for the next call. Every emission goes through emitUIState,
 * which replaces the whole model.
 */
package com.obleren.contactspace.ui.environment.business.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.PagerUIModel
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ContractListViewModel : ViewModel() {

    val repository = EnvironmentRepository()
    private val _uiState = MediatorLiveData<PagerUIModel<Project>>()
    val uiState: LiveData<PagerUIModel<Project>>
        get() = _uiState

    /**
     * Next page to request, starting at 1; it advances only after a page below the reported total
     * loads.
     */
    private var currentPage = 1


    fun getProjectList(isRefresh:Boolean = false){
        safeLaunch(viewModelScope,{
            emitUIState(showLoading = true)

            if (isRefresh){
                // Reset before the request, so a failed refresh still leaves paging at page 1.
                currentPage = 1
            }

            val response = repository.getContractProject(currentPage)
            executeResponse(this,response,{
                Log.i("WANT","${it?.pages}----$currentPage")
                if (it!=null){
                    if (it.pages==0){
                        emitUIState(showSuccess = emptyList(), showEnd = true, isRefresh = isRefresh, isEmpty = true)
                    }else if (it.pages > currentPage) {
                        emitUIState(showSuccess = it.records, showEnd = false, isRefresh = isRefresh)
                        currentPage++
                    }else if (it.pages <= currentPage) {
                        emitUIState(showSuccess = it.records, showEnd = true, isRefresh = isRefresh)
                    }
                }else{
                    emitUIState(isEmpty = true)
                }
            },{errCode,errMsg->
                emitUIState(showErrorCode = errCode, showError = errMsg)
            })
        },{
            emitUIState(showErrorCode = -1, showError = "网络异常")
        })

    }


    /**
     * Each call builds a fresh model from the defaults, so any flag not passed, such as
     * showLoading, is cleared by the next emission.
     */
    private fun emitUIState(
        showLoading:Boolean = false,
        showErrorCode:Int? = null,
        showError:String?=null,
        showSuccess:List<Project>? = null,
        showEnd:Boolean = false,
        isRefresh:Boolean = false,
        isEmpty: Boolean = false
    ){
        val uiModel = PagerUIModel(showLoading, showErrorCode, showError, showSuccess, showEnd, isRefresh, isEmpty)
        _uiState.value = uiModel
    }

}
