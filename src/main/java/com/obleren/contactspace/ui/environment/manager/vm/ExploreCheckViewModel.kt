/*
 * Submits a check decision for one project, made up of the id, a pass or fail result and advice
 * text. The outcome goes to the caller's callbacks instead of to LiveData.
 */
package com.obleren.contactspace.ui.environment.manager.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.response.ResponseCheckSolution
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExploreCheckViewModel : ViewModel(){

    val repository = EnvironmentRepository()

    /**
     * 对项目进行核查
     */
    fun exploreCheck(id:String,result:Boolean,advice:String
                     ,success: (ResponseCheckSolution?) -> Unit
                     ,error: (errorCode :Int ,errorMsg : String) -> Unit ){
        safeLaunch(
            viewModelScope,{
                // success may receive null data, and error codes from the response go to error.
                executeResponse(repository.exploreCheck(id,result,advice),success,error)
            },{
                // A failure handled by safeLaunch reaches error with code -1 and a fixed
                // network-error message.
                error.invoke(-1,"网络异常")
            }
        )
    }
}
