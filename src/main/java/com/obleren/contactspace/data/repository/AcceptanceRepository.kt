/*
 * Wraps AcceptanceApi endpoints for projects, reports, chat groups and attachments in suspend
 * functions. Each one runs its call on Dispatchers.IO and hands back the BaseResponse unchanged,
 * so success and error handling stay with callers. Some methods forward a request object the
 * caller already built. The others take plain ids or fields and build the request themselves, with
 * SPUtil.token as the first argument. The only state is the api instance; no method calls another,
 * so they can be used in any order, and nothing here catches exceptions, so any failure of a call
 * reaches the caller.
 */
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
import com.obleren.contactspace.data.api.file.request.RequestUploadAcceptance
import com.obleren.contactspace.data.api.file.response.UploadAttachmentResponse
import com.obleren.contactspace.data.api.project.api.AcceptanceApi
import com.obleren.contactspace.data.api.project.request.MyProjectRequest
import com.obleren.contactspace.data.api.project.request.ProjectDetailRequest
import com.obleren.contactspace.data.api.project.request.RequestCancelExplore
import com.obleren.contactspace.data.api.project.request.RequestCancelProject
import com.obleren.contactspace.data.api.project.request.RequestDispatch
import com.obleren.contactspace.data.api.project.request.RequestGrab
import com.obleren.contactspace.data.api.project.request.RequestReportCheck
import com.obleren.contactspace.data.api.project.request.RequestUploadReport
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.acceptance.AcceptanceBuildRequest
import com.obleren.contactspace.data.api.project.request.acceptance.RequestAcceptanceExplore
import com.obleren.contactspace.data.api.environment.response.BudgetBuildResponse
import com.obleren.contactspace.data.api.project.response.Project
import com.obleren.contactspace.data.api.project.response.ProjectResponse
import com.obleren.contactspace.data.api.environment.response.ResponseCancelExplore
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.project.response.acceptance.AcceptanceDetailResponse
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 项目验收相关的数据仓库，封装 AcceptanceApi 的调用：
 * 1. 封装 API 调用细节，提供简洁的调用接口。
 * 2. 负责网络请求的线程调度（切换到 IO 线程执行）。
 * 3. 组装请求参数（例如自动从 SPUtil 中拿 Token）。
 * 4. 返回 `BaseResponse<T>`，由上层处理具体的业务状态。
 */
class AcceptanceRepository {

    /**
     * Built on first access, which is the first call of any method on this repository instance,
     * and then reused by every later call on that instance.
     */
    val api by lazy {
        RetrofitFactory.createApi(AcceptanceApi::class.java)
    }

    /**
     * 获取项目预算信息。
     */
    suspend fun budget(request: AcceptanceBuildRequest): BaseResponse<BudgetBuildResponse> {
        // The caller's request is forwarded as is, so any token it needs must already be set by
        // the caller; the same holds for changeBudget, dispatch, explore and getUploadAttach.
        return withContext(Dispatchers.IO) {
            api.projectBudget(request)
        }
    }

    /**
     * 修改项目预算。
     */
    suspend fun changeBudget(request: AcceptanceBuildRequest): BaseResponse<Project> {
        // Takes the same AcceptanceBuildRequest type as budget; only the endpoint and the Project
        // payload type differ.
        return withContext(Dispatchers.IO) {
            api.changeBudget(request)
        }
    }

    /**
     * 获取我的项目列表（按名称和状态，分页）。
     * 内部会自动将当前 Token 注入请求。
     */
    suspend fun getMyProject(
        name: String,
        state: String,
        page: Int
    ): BaseResponse<ProjectResponse> {
        // The token is read here on every call rather than cached, so a token replaced between
        // calls is picked up by the next request.
        return withContext(Dispatchers.IO) {
            // Argument order is token, page, name, state, which differs from this method's
            // parameter order of name, state, page.
            val request = MyProjectRequest(SPUtil.token, page, name, state)
            api.getMyProject(request)
        }
    }

    /**
     * 获取项目详情。
     */
    suspend fun getProjectDetail(id: String): BaseResponse<AcceptanceDetailResponse> {
        return withContext(Dispatchers.IO) {
            val request = ProjectDetailRequest(SPUtil.token, id)
            api.getProjectDetail(request)
        }
    }

    /**
     * 派发项目。
     */
    suspend fun dispatch(request: RequestDispatch): BaseResponse<*> {
        // Returns BaseResponse<*>, so callers can check status fields but get no typed payload;
        // the same applies to grab, explore, uploadReport, reportCheck and joinGroup.
        return withContext(Dispatchers.IO) {
            api.dispatch(request)
        }
    }

    /**
     * 认领项目，需提供项目 ID。
     */
    suspend fun grab(id: String): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            // The only input besides the token is the project id.
            api.grab(RequestGrab(SPUtil.token, id))
        }
    }

    /**
     * 提交验收勘察。
     */
    suspend fun explore(request: RequestAcceptanceExplore): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            api.explore(request)
        }
    }

    /**
     * 上传报告，携带附件列表。
     */
    suspend fun uploadReport(id: String, fileList: List<UploadFile>): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            // fileList is passed through unchanged, so an empty list is sent as it is.
            val request = RequestUploadReport(SPUtil.token, id, fileList)
            api.submitReport(request)
        }
    }

    /**
     * 报告审核，可同意/拒绝并填写意见。
     */
    suspend fun reportCheck(
        id: String,
        approve: Boolean,
        reportOpinion: String
    ): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            // One endpoint covers both outcomes: approve carries the decision and reportOpinion
            // the reviewer's text.
            val request = RequestReportCheck(SPUtil.token, id, approve, reportOpinion)
            api.reportCheck(request)
        }
    }

    /**
     * 取消项目，需提供项目 ID。
     */
    suspend fun cancelProject(id: String): BaseResponse<ResponseCancelProject> {
        return withContext(Dispatchers.IO) {
            // Cancel and withdraw build the same RequestCancelProject from token and id and expect
            // the same response type, so they differ only in the endpoint called.
            val request = RequestCancelProject(SPUtil.token, id)
            api.cancelProject(request)
        }
    }

    /**
     * 撤回项目，需提供项目 ID。
     */
    suspend fun withdrawProject(id: String): BaseResponse<ResponseCancelProject> {
        return withContext(Dispatchers.IO) {
            val request = RequestCancelProject(SPUtil.token, id)
            api.withdrawProject(request)
        }
    }

    /**
     * 取消勘察，需提供项目 ID。
     */
    suspend fun cancelExplore(id: String): BaseResponse<ResponseCancelExplore> {
        return withContext(Dispatchers.IO) {
            // Uses its own request and response types, unlike the two project calls above.
            val request = RequestCancelExplore(SPUtil.token, id)
            api.cancelExplore(request)
        }
    }

    /**
     * 加入群聊，需群组 ID。
     */
    suspend fun joinGroup(groupId: String): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            val request = JoinGroupRequest(SPUtil.token, groupId)
            api.joinGroup(request)
        }
    }

    /**
     * 删除群聊，需提供群组 ID。
     */
    suspend fun deleteGroup(teamId: String): BaseResponse<ResponseDeleteGroup> {
        return withContext(Dispatchers.IO) {
            // The group is identified by teamId here, while joinGroup and getGroupDetail name the
            // same kind of value groupId.
            val request = RequestDeleteGroup(SPUtil.token, teamId)
            api.deleteGroup(request)
        }
    }

    /**
     * 获取群聊详情。
     */
    suspend fun getGroupDetail(groupId: String): BaseResponse<TeamProjectDetailResponse> {
        return withContext(Dispatchers.IO) {
            val request = TeamProjectDetailRequest(SPUtil.token, groupId)
            api.getGroupDetail(request)
        }
    }

    /**
     * 删除群聊成员，需群组 ID 和成员账户 ID。
     */
    suspend fun deleteMember(
        teamId: String,
        accId: String
    ): BaseResponse<ResponseDeleteMember> {
        return withContext(Dispatchers.IO) {
            // Sends the team id together with the account id of the member to remove.
            val request = RequestDeleteMember(SPUtil.token, teamId, accId)
            api.deleteMember(request)
        }
    }

    /**
     * 成员退群，需群组 ID。
     */
    suspend fun memberQuit(teamId: String): BaseResponse<ResponseDeleteMember> {
        return withContext(Dispatchers.IO) {
            // Reuses RequestDeleteMember but passes only the token and team id, with no account
            // id. That omission and the endpoint are all that set quitting apart from removing a
            // member.
            val request = RequestDeleteMember(SPUtil.token, teamId)
            api.memberQuit(request)
        }
    }

    /**
     * 获取验收资料的上传信息，供文件上传使用。
     */
    suspend fun getUploadAttach(request: RequestUploadAcceptance): BaseResponse<UploadAttachmentResponse> {
        return withContext(Dispatchers.IO) {
            api.getUploadAttach(request)
        }
    }

}
