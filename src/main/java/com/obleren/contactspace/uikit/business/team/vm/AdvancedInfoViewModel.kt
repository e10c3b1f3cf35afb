/*
 * Runs team exit, dismissal, deletion and detail requests on coroutines and reports each outcome
 * through a NIM RequestCallback. Each method calls safeLaunch in viewModelScope, picks a
 * repository call, and passes its result to executeResponse. A non-null body goes to onSuccess,
 * and an error code goes to onFailed. The error lambda given to safeLaunch passes its argument to
 * onException.
 */
package com.obleren.contactspace.uikit.business.team.vm

import androidx.lifecycle.viewModelScope
import com.netease.nimlib.sdk.RequestCallback
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteGroup
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteMember
import com.obleren.contactspace.data.api.chat.response.TeamProjectDetailResponse
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.ChatRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class AdvancedInfoViewModel : BaseViewModel() {

    /**
     * Used only by exitGroup and dismissGroup; the projectType methods use the three public
     * repositories instead.
     */
    private val repository = ChatRepository()

    /**
     * Chosen for projectType 1 and also for any type that is not 3 or 4.
     */
    val environmentRepository = EnvironmentRepository()
    val acceptanceRepository = AcceptanceRepository()
    val emergencyRepository = EmergencyRepository()

    /**
     * onFailed receives only the error code; the second value from executeResponse's error lambda
     * is dropped.
     */
    fun exitGroup(id: String, callback: RequestCallback<ResponseDeleteMember>) {
        safeLaunch(viewModelScope, {
            repository.exitGroup(id).executeResponse({
                // A null body triggers no callback at all, so the caller hears nothing back for
                // that case.
                if (null!=it)
                    callback.onSuccess(it)
            }) { errorCode, _ ->
                callback.onFailed(errorCode)
            }
        }){
            callback.onException(it)
        }
    }

    /**
     * Unlike deleteGroup below, this takes no projectType and always goes through the private
     * ChatRepository.
     */
    fun dismissGroup(id: String, callback: RequestCallback<ResponseDeleteGroup>) {
        safeLaunch(viewModelScope, {
            repository.deleteGroup(id).executeResponse({
                if (null!=it)
                    callback.onSuccess(it)
            }) {  errorCode, _ ->
                callback.onFailed(errorCode)
            }
        },{
            callback.onException(it)
        })

    }


    fun deleteGroup(projectType: Int, teamId: String, callback: RequestCallback<ResponseDeleteGroup>){
        safeLaunch(viewModelScope, {
            // Type 3 goes to emergencyRepository and 4 to acceptanceRepository; 1 and every other
            // value, such as 0 or 2, fall to environmentRepository.
            when(projectType){
                1->environmentRepository.deleteGroup(teamId)
                3->emergencyRepository.deleteGroup(teamId)
                4->acceptanceRepository.deleteGroup(teamId)
                else->environmentRepository.deleteGroup(teamId)
            }.executeResponse({
                if (null!=it) callback.onSuccess(it)
            }){ errorCode, _->
                callback.onFailed(errorCode)
            }
        },{
            callback.onException(it)
        })
    }


    fun memberQuit(projectType: Int, teamId: String, callback: RequestCallback<ResponseDeleteMember>){
        safeLaunch(viewModelScope, {
            // Uses the same projectType mapping as deleteGroup.
            when(projectType){
                1-> environmentRepository.memberQuit(teamId)
                3-> emergencyRepository.memberQuit(teamId)
                4-> acceptanceRepository.memberQuit(teamId)
                else-> environmentRepository.memberQuit(teamId)
            }.executeResponse({
                if (null!=it) callback.onSuccess(it)
            }){ errorCode, _->
                callback.onFailed(errorCode)
            }

        },{
            callback.onException(it)
        })
    }


    fun getGroupDetail(projectType: Int, teamId: String, callback: RequestCallback<TeamProjectDetailResponse>){
        safeLaunch(viewModelScope, {
            // Uses the same mapping again; executeResponse runs on whichever repository result the
            // when expression returns.
            when(projectType){
                1->environmentRepository.getGroupDetail(teamId)
                3->emergencyRepository.getGroupDetail(teamId)
                4->acceptanceRepository.getGroupDetail(teamId)
                else->environmentRepository.getGroupDetail(teamId)
            }.executeResponse({
                // Applies the same rule as the other methods: a null body is skipped without any
                // callback.
                it?.let { it1 -> callback.onSuccess(it1) }
            }){errorCode, _->
                callback.onFailed(errorCode)
            }
        },{
            callback.onException(it)
        })

    }


}
