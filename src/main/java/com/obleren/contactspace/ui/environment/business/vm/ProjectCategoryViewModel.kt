/*
 * Fetches the project category list on each call and reports it through a caller-supplied
 * ProjectCategoryCallback instead of LiveData.
 */
package com.obleren.contactspace.ui.environment.business.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.environment.response.ProjectCategory
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.safeLaunch

class ProjectCategoryViewModel :ViewModel(){

    private val environmentRepository = EnvironmentRepository()

    fun getProjectCategory(callback: ProjectCategoryCallback){
        safeLaunch(viewModelScope,{
            val response = environmentRepository.getProjectCategory()
            // Only code 200 counts as success; any other code is passed on with the server
            // message, and the fallback block reports code -1 with a fixed message.
            if (response.code == 200){
                callback.onSuccess(response.data)
            }else{
                callback.onFail(response.code, response.msg)
            }
        },{
            callback.onFail(-1, "网络异常")
        })
    }

    interface ProjectCategoryCallback{
        fun onSuccess(data: List<ProjectCategory?>?)
        fun onFail(code: Int, err: String)
    }
}
