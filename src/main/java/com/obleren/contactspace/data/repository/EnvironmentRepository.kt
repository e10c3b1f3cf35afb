package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.chat.request.JoinGroupRequest
import com.obleren.contactspace.data.api.chat.request.RequestDeleteGroup
import com.obleren.contactspace.data.api.chat.request.RequestDeleteMember
import com.obleren.contactspace.data.api.chat.request.TeamProjectDetailRequest
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteGroup
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteMember
import com.obleren.contactspace.data.api.chat.response.TeamProjectDetailResponse
import com.obleren.contactspace.data.api.file.request.RequestUploadAttachment
import com.obleren.contactspace.data.api.file.response.UploadAttachmentResponse
import com.obleren.contactspace.data.api.project.api.EnvironmentApi
import com.obleren.contactspace.data.api.project.request.BudgetBuildRequest
import com.obleren.contactspace.data.api.project.request.EnvironmentMonitorProjectListRequest
import com.obleren.contactspace.data.api.project.request.MyProjectRequest
import com.obleren.contactspace.data.api.project.request.ProjectDetailRequest
import com.obleren.contactspace.data.api.project.request.RequestCancelExplore
import com.obleren.contactspace.data.api.project.request.RequestCancelProject
import com.obleren.contactspace.data.api.project.request.RequestDispatch
import com.obleren.contactspace.data.api.project.request.RequestExplore
import com.obleren.contactspace.data.api.project.request.RequestGrab
import com.obleren.contactspace.data.api.project.request.RequestPublicProject
import com.obleren.contactspace.data.api.project.request.RequestReportCheck
import com.obleren.contactspace.data.api.project.request.RequestUploadReport
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.environment.response.BudgetBuildResponse
import com.obleren.contactspace.data.api.project.response.Project
import com.obleren.contactspace.data.api.project.response.ProjectDetailResponse
import com.obleren.contactspace.data.api.project.response.ProjectResponse
import com.obleren.contactspace.data.api.environment.response.ResponseCancelExplore
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.project.response.ResponsePublicProject
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Thin wrapper over EnvironmentApi. Every call switches to Dispatchers.IO and hands the response
 * back in the caller's context. Nothing here catches errors, so network or parsing exceptions
 * reach the caller through withContext, and cancelling the caller cancels the request.
 */
class EnvironmentRepository {

    /**
     * Built on first use. The default lazy mode is synchronized, so coroutines that touch it at
     * the same time still share one instance.
     */
    val api by lazy {
        RetrofitFactory.createApi(EnvironmentApi::class.java)
    }

    // 团队管理，项目列表
    suspend fun getMonitorProjectList(request: EnvironmentMonitorProjectListRequest): BaseResponse<ProjectResponse> {
        // Request objects built by the caller are sent unchanged, with no SPUtil.token added here.
        // The same applies to budget, changeBudget, dispatch, explore and getUploadAttach.
        return withContext(Dispatchers.IO) {
            api.getMonitorProjectList(request)
        }
    }

    // 预算建模
    suspend fun budget(request: BudgetBuildRequest): BaseResponse<BudgetBuildResponse> {
        return withContext(Dispatchers.IO) {
            api.projectBudget(request)
        }
    }

    // 修改预算
    suspend fun changeBudget(request: BudgetBuildRequest): BaseResponse<Project> {
        return withContext(Dispatchers.IO) {
            api.changeBudget(request)
        }
    }

    // 项目管理，我的项目
    suspend fun getMyProject(
        name: String,
        state: String,
        page: Int
    ): BaseResponse<ProjectResponse> {
        return withContext(Dispatchers.IO) {
            // SPUtil.token is read at call time inside the IO block, so a token changed after
            // login is used by the next request without rebuilding this repository.
            api.getMyProject(
                MyProjectRequest(
                    accessToken = SPUtil.token,
                    page = page,
                    projectName = name,
                    status = state
                )
            )
        }
    }

    // 项目管理，我的项目，项目详情
    suspend fun getProjectDetail(id: String): BaseResponse<ProjectDetailResponse> {
        return withContext(Dispatchers.IO) {
            api.getProjectDetail(
                ProjectDetailRequest(
                    accessToken = SPUtil.token,
                    projectId = id
                )
            )
        }
    }

    // 项目抢单列表
    suspend fun getGrabProject(page: Int, projectType: String): BaseResponse<ResponsePublicProject> {
        return withContext(Dispatchers.IO) {
            // The grab list is served by the getPublicProject endpoint, paged by page and filtered
            // by projectType.
            api.getPublicProject(
                RequestPublicProject(
                    accessToken = SPUtil.token,
                    page = page,
                    projectType = projectType
                )
            )
        }
    }

    // 派单接口
    suspend fun dispatch(request: RequestDispatch): BaseResponse<*> {
        // BaseResponse<*> leaves the data type open, so callers can only rely on fields that do
        // not depend on the type argument. grab, explore, uploadReport, reportCheck and joinGroup
        // behave the same way.
        return withContext(Dispatchers.IO) {
            api.dispatch(request)
        }
    }

    // 抢单接口
    suspend fun grab(id: String): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            api.grab(
                RequestGrab(
                    accessToken = SPUtil.token,
                    projectId = id
                )
            )
        }
    }

    //项目勘探 接口
    suspend fun explore(request: RequestExplore): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            api.explore(request)
        }
    }

    // 上传工单
    suspend fun uploadReport(id: String, fileList: List<UploadFile>): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            api.submitReport(
                RequestUploadReport(
                    accessToken = SPUtil.token,
                    projectId = id,
                    fileList = fileList
                )
            )
        }
    }

    // 审核工单
    suspend fun reportCheck(id: String, approve: Boolean, reportOpinion: String): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            // approve and reportOpinion go out together in one request, so an approval still
            // carries whatever opinion string is passed.
            api.reportCheck(
                RequestReportCheck(
                    accessToken = SPUtil.token,
                    projectId = id,
                    approve = approve,
                    reportOpinion = reportOpinion
                )
            )
        }
    }

    // 取消项目
    suspend fun cancelProject(id: String): BaseResponse<ResponseCancelProject> {
        return withContext(Dispatchers.IO) {
            api.cancelProject(
                RequestCancelProject(
                    accessToken = SPUtil.token,
                    projectId = id
                )
            )
        }
    }

    // 下架项目
    suspend fun withdrawProject(id: String): BaseResponse<ResponseCancelProject> {
        return withContext(Dispatchers.IO) {
            // Uses the same request and response types as cancelProject. The two differ only in
            // the endpoint they call.
            api.withdrawProject(
                RequestCancelProject(
                    accessToken = SPUtil.token,
                    projectId = id
                )
            )
        }
    }

    // 取消勘探
    suspend fun cancelExplore(id: String): BaseResponse<ResponseCancelExplore> {
        return withContext(Dispatchers.IO) {
            api.cancelExplore(
                RequestCancelExplore(
                    accessToken = SPUtil.token,
                    projectId = id
                )
            )
        }
    }

    //加入环信群
    suspend fun joinGroup(groupId: String): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            api.joinGroup(
                JoinGroupRequest(
                    token = SPUtil.token,
                    groupId = groupId
                )
            )
        }
    }

    // 删除群组
    suspend fun deleteGroup(teamId: String): BaseResponse<ResponseDeleteGroup> {
        return withContext(Dispatchers.IO) {
            api.deleteGroup(
                RequestDeleteGroup(
                    token = SPUtil.token,
                    teamId = teamId
                )
            )
        }
    }

    // 群组详情
    suspend fun getGroupDetail(groupId: String): BaseResponse<TeamProjectDetailResponse> {
        return withContext(Dispatchers.IO) {
            api.getGroupDetail(
                TeamProjectDetailRequest(
                    token = SPUtil.token,
                    groupId = groupId
                )
            )
        }
    }

    // 群组成员，删除成员
    suspend fun deleteMember(teamId: String, accId: String): BaseResponse<ResponseDeleteMember> {
        return withContext(Dispatchers.IO) {
            api.deleteMember(
                RequestDeleteMember(
                    token = SPUtil.token,
                    teamId = teamId,
                    accId = accId
                )
            )
        }
    }

    // 退出群成员
    suspend fun memberQuit(teamId: String): BaseResponse<ResponseDeleteMember> {
        return withContext(Dispatchers.IO) {
            // Reuses RequestDeleteMember but leaves accId at its default, so the request names
            // only teamId. deleteMember sends both teamId and accId.
            api.memberQuit(
                RequestDeleteMember(
                    token = SPUtil.token,
                    teamId = teamId
                )
            )
        }
    }

    // 文件上传管理系统附件
    suspend fun getUploadAttach(request: RequestUploadAttachment): BaseResponse<UploadAttachmentResponse> {
        return withContext(Dispatchers.IO) {
            // The attachment request is passed through as given, with no token added.
            api.getUploadAttach(
                request
            )
        }
    }
}
