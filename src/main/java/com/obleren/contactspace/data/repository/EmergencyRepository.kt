/*
 * Wraps each emergency-project, group and attachment call to EmergencyApi in a suspend function
 * that switches to Dispatchers.IO and returns the API's result unchanged. Most methods build their
 * request from plain arguments plus the token read from SPUtil at call time, so a changed token is
 * used on the next call. The methods that take a finished request object pass it through without
 * adding the token, so the caller must fill it in. No state is shared between calls except the
 * lazily created api.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.chat.request.JoinGroupRequest
import com.obleren.contactspace.data.api.chat.request.RequestDeleteGroup
import com.obleren.contactspace.data.api.chat.request.RequestDeleteMember
import com.obleren.contactspace.data.api.chat.request.TeamProjectDetailRequest
import com.obleren.contactspace.data.api.file.request.RequestUploadEmergency
import com.obleren.contactspace.data.api.project.api.EmergencyApi
import com.obleren.contactspace.data.api.project.request.MyProjectRequest
import com.obleren.contactspace.data.api.project.request.ProjectDetailRequest
import com.obleren.contactspace.data.api.project.request.RequestCancelExplore
import com.obleren.contactspace.data.api.project.request.RequestCancelProject
import com.obleren.contactspace.data.api.project.request.RequestDispatch
import com.obleren.contactspace.data.api.project.request.RequestGrab
import com.obleren.contactspace.data.api.project.request.RequestReportCheck
import com.obleren.contactspace.data.api.project.request.RequestUploadReport
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.emergency.EmergencyBuildRequest
import com.obleren.contactspace.data.api.project.request.emergency.RequestEmergencyExplore
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmergencyRepository {

    /**
     * Created by RetrofitFactory on first access and then reused by every method; Kotlin's default
     * lazy is synchronized, so concurrent first calls still create it once.
     */
    val api: EmergencyApi by lazy { RetrofitFactory.createApi(EmergencyApi::class.java) }


    /**
     * The request is forwarded as given. The same holds for changeBudget, dispatch, explore and
     * getUploadAttach, where nothing is added or checked here.
     */
    suspend fun budget(request: EmergencyBuildRequest) = withContext(Dispatchers.IO) {
        api.projectBudget(request)
    }

    suspend fun changeBudget(request: EmergencyBuildRequest) = withContext(Dispatchers.IO) {
        api.changeBudget(request)
    }

    /**
     * The arguments are reordered for the constructor: page comes before name and state. Changing
     * either signature must keep this mapping aligned.
     */
    suspend fun getMyProject(name: String,state: String,page: Int) = withContext(Dispatchers.IO) {
        api.getMyProject(MyProjectRequest(SPUtil.getToken(), page, name, state))
    }

    suspend fun getProjectDetail(id: String) = withContext(Dispatchers.IO) {
        api.getProjectDetail(ProjectDetailRequest(SPUtil.getToken(), id))
    }

    suspend fun dispatch(request: RequestDispatch) = withContext(Dispatchers.IO) {
        api.dispatch(request)
    }

    suspend fun grab(id: String) = withContext(Dispatchers.IO) {
        api.grab(RequestGrab(SPUtil.getToken(), id))
    }

    suspend fun explore(request: RequestEmergencyExplore) = withContext(Dispatchers.IO) {
        api.explore(request)
    }

    /**
     * The file list goes into the request as it is, so an empty list is sent rather than rejected.
     */
    suspend fun uploadReport(id: String, fileList: List<UploadFile>) = withContext(Dispatchers.IO) {
        api.submitReport(RequestUploadReport(SPUtil.getToken(), id, fileList))
    }

    /**
     * The approval flag and opinion text are sent unvalidated, so an empty opinion is passed on
     * as-is.
     */
    suspend fun reportCheck(id: String, approve: Boolean, reportOpinion: String) =
        withContext(Dispatchers.IO) {
            api.reportCheck(RequestReportCheck(SPUtil.getToken(), id, approve, reportOpinion))
        }

    suspend fun cancelProject(id: String) = withContext(Dispatchers.IO) {
        api.cancelProject(RequestCancelProject(SPUtil.getToken(), id))
    }

    suspend fun withdrawProject(id: String) = withContext(Dispatchers.IO) {
        // Reuses RequestCancelProject with the same fields as cancelProject; the two differ only
        // in which API endpoint is called.
        api.withdrawProject(RequestCancelProject(SPUtil.getToken(), id))
    }

    suspend fun cancelExplore(id: String) = withContext(Dispatchers.IO) {
        api.cancelExplore(RequestCancelExplore(SPUtil.getToken(), id))
    }

    suspend fun joinGroup(groupId: String) = withContext(Dispatchers.IO) {
        api.joinGroup(JoinGroupRequest(SPUtil.getToken(), groupId))
    }

    suspend fun deleteGroup(teamId: String) = withContext(Dispatchers.IO) {
        api.deleteGroup(RequestDeleteGroup(SPUtil.getToken(), teamId))
    }

    suspend fun getGroupDetail(groupId: String) = withContext(Dispatchers.IO) {
        api.getGroupDetail(TeamProjectDetailRequest(SPUtil.getToken(), groupId))
    }

    suspend fun deleteMember(teamId: String, accId: String) = withContext(Dispatchers.IO) {
        api.deleteMember(RequestDeleteMember(SPUtil.getToken(), teamId, accId))
    }

    suspend fun memberQuit(teamId: String) = withContext(Dispatchers.IO) {
        // Omits the member account id that deleteMember passes, so the request class's default for
        // that field is what gets sent.
        api.memberQuit(RequestDeleteMember(SPUtil.getToken(), teamId))
    }

    suspend fun getUploadAttach(request: RequestUploadEmergency) = withContext(Dispatchers.IO) {
        api.getUploadAttach(request)
    }

}
