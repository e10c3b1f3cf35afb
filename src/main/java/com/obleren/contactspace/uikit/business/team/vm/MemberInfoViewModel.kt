/*
 * Removes a member from a team, either through ChatRepository or through one of three project
 * repositories, and reports the outcome through a NIM RequestCallback. Each method hands its work
 * to safeLaunch with viewModelScope. Inside, executeResponse sends the success value to onSuccess
 * and a failure's code to onFailed. The second lambda given to safeLaunch forwards any Throwable
 * to onException.
 */
package com.obleren.contactspace.uikit.business.team.vm

import androidx.lifecycle.viewModelScope
import com.netease.nimlib.sdk.RequestCallback
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteMember
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.ChatRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class MemberInfoViewModel() : BaseViewModel() {
    /**
     * Only removeMember uses this repository. deleteMember chooses among the three repositories
     * below.
     */
    private val repository = ChatRepository()

    private val environmentRepository = EnvironmentRepository()
    private val acceptanceRepository = AcceptanceRepository()
    private val emergencyRepository = EmergencyRepository()

    fun removeMember(groupId: String, memberId: String, callback: RequestCallback<ResponseDeleteMember>) {
        safeLaunch(viewModelScope,
            {
                // Only the error code reaches onFailed. The second value passed to the failure
                // lambda is dropped.
                executeResponse(
                    repository.removeMember(
                        groupId, memberId
                    ),{
                        // A null body is reported to onSuccess as null.
                        callback.onSuccess(it)
                    },{ code, _ ->
                        callback.onFailed(code)
                    })
            },
            { callback.onException(it) })
    }

    /**
     * This handles results the same way as removeMember, but calls the project's repository
     * instead of ChatRepository, picked by project type as AdvancedInfoViewModel.deleteGroup does.
     */
    fun deleteMember(teamId: String, accId: String, callback: RequestCallback<ResponseDeleteMember>, projectType: Int = 1) {
        safeLaunch(viewModelScope,
            {
                executeResponse(
                    when (projectType) {
                        3 -> emergencyRepository.deleteMember(teamId, accId)
                        4 -> acceptanceRepository.deleteMember(teamId, accId)
                        else -> environmentRepository.deleteMember(teamId, accId)
                    },{
                        // The result goes to the caller unchanged, in the same way as in
                        // removeMember.
                        callback.onSuccess(it)
                    },{ code, _ ->
                        callback.onFailed(code)
                    })
            },
            { callback.onException(it) })
    }
}
