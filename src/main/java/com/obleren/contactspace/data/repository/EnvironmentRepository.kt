/*
 * Turns screen actions into server calls through two API interfaces created by RetrofitFactory.
 * Each public method switches to Dispatchers.IO with withContext, makes one call and returns its
 * response as is. Most methods build the request object themselves and put the token stored in
 * SPUtil into it; the rest forward a request the caller has already built. The two API objects are
 * lazy properties, and the stored token is read again on every call, so no particular order of
 * calls is needed.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.environment.response.ResponseCheckSolution
import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.data.api.environment.EnvironmentApi as LegacyEnvironmentApi
import com.obleren.contactspace.data.api.environment.request.CheckPriceRequest
import com.obleren.contactspace.data.api.environment.request.MainInfoRequest
import com.obleren.contactspace.data.api.environment.request.ProcessProjectRequest
import com.obleren.contactspace.data.api.environment.request.RequestAppointment
import com.obleren.contactspace.data.api.environment.request.RequestAppointmentList
import com.obleren.contactspace.data.api.environment.request.RequestExpertDetail
import com.obleren.contactspace.data.api.environment.request.RequestExpertList
import com.obleren.contactspace.data.api.environment.request.RequestExploreCheck
import com.obleren.contactspace.data.api.environment.request.RequestProjectByModule
import com.obleren.contactspace.data.api.environment.request.RequestReportDelete
import com.obleren.contactspace.data.api.environment.request.RequestReportTask
import com.obleren.contactspace.data.api.environment.request.RequestUpdateTaskFile
import com.obleren.contactspace.data.api.environment.request.RequestUploadContract
import com.obleren.contactspace.data.api.environment.request.UploadFile as LegacyUploadFile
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
 * Holds no state other than the two lazy API objects, so each instance calls
 * RetrofitFactory.createApi once for each of them on first use.
 */
class EnvironmentRepository {

    /**
     * Created on the first call to any method in the first group; Kotlin's default lazy is
     * synchronized, so concurrent first calls share one instance.
     */
    val api by lazy {
        RetrofitFactory.createApi(EnvironmentApi::class.java)
    }

    // 团队管理，项目列表
    suspend fun getMonitorProjectList(request: EnvironmentMonitorProjectListRequest): BaseResponse<ProjectResponse> {
        // Forwards the caller's request unchanged and adds no token, so the caller must have
        // filled it in; any exception from the call reaches the caller.
        return withContext(Dispatchers.IO) {
            api.getMonitorProjectList(request)
        }
    }

    // 预算建模
    suspend fun budget(request: BudgetBuildRequest): BaseResponse<BudgetBuildResponse> {
        return withContext(Dispatchers.IO) {
            // budget and changeBudget take the same request type but hit different endpoints, and
            // they return a BudgetBuildResponse and a Project respectively.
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
            // The token is read inside the IO block, so a token stored just before the call is the
            // one that is sent; name becomes projectName and state becomes status.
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
            // The grab list comes from the public-project endpoint; page and projectType are
            // passed through without any checks.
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
        // The star-projected response leaves only the common BaseResponse fields for callers to
        // inspect.
        return withContext(Dispatchers.IO) {
            api.dispatch(request)
        }
    }

    // 抢单接口
    suspend fun grab(id: String): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            // Needs only the project id; the token is added here.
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
            // Like dispatch, the caller builds the whole request.
            api.explore(request)
        }
    }

    // 上传工单
    suspend fun uploadReport(id: String, fileList: List<UploadFile>): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            // The server method is submitReport; fileList is sent as given, and an empty list is
            // forwarded as well.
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
            // approve and reportOpinion are sent together in one request, so a rejection carries
            // its opinion text in the same call.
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
            // cancelProject and withdrawProject build the same request and expect the same
            // response type; only the endpoint differs.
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
            // Same request as cancelProject, sent to the withdraw endpoint.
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
            // Takes the project id, not an exploration id.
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
            // The chat requests name the field token rather than accessToken, but both carry the
            // same SPUtil value.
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
            // Identifies the group by teamId, while getGroupDetail uses groupId.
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
            // Uses groupId, the same kind of value joinGroup takes.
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
            // Removes the member given by accId from team teamId.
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
            // Builds the same request type as deleteMember without accId, so that field keeps the
            // constructor's default; the memberQuit endpoint decides whose membership ends.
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
            // The attachment request is forwarded as the caller built it.
            api.getUploadAttach(
                request
            )
        }
    }

    // ---- the other version's screens (ui/environment): the old interface, whose paths the server keeps

    private val legacyApi by lazy {
        // A second API object, private to this class and created on the first call to any method
        // below.
        RetrofitFactory.createApi(LegacyEnvironmentApi::class.java)
    }

    /**
     * The methods from here on let Kotlin infer their return type from the legacy API method, so
     * changing that signature changes what callers get.
     */
    suspend fun getMainInfo(page: Int) = withContext(Dispatchers.IO) {
        legacyApi.getMainInfo(MainInfoRequest(SPUtil.token, page))
    }

    suspend fun getProcessProject(keywords: String, projectType: String, projectState: String, currentPage: Int) =
        withContext(Dispatchers.IO) {
            // Arguments are positional: token, currentPage, keywords, projectType, projectState,
            // which is not the order of the method's parameters.
            legacyApi.getProcessProject(ProcessProjectRequest(SPUtil.token, currentPage, keywords, projectType, projectState))
        }

    suspend fun getProjectCategory() = withContext(Dispatchers.IO) {
        // Sends an empty BaseRequest with no token set here, so whatever BaseRequest's defaults
        // hold goes to the server.
        legacyApi.getProjectCategory(BaseRequest())
    }

    suspend fun appointment(id: String, name: String, phone: String, address: String, time: String) = withContext(Dispatchers.IO) {
        // Positional order matches the parameters: token, id, name, phone, address, time.
        legacyApi.appointment(RequestAppointment(SPUtil.token, id, name, phone, address, time))
    }

    suspend fun appointmentList(page: Int) = withContext(Dispatchers.IO) {
        legacyApi.appointmentList(RequestAppointmentList(SPUtil.token, page))
    }

    // contractType "2": the signed contract; "1": the draft
    suspend fun uploadContract(id: String, fileList: List<LegacyUploadFile>, price: Double, customer: String) =
        withContext(Dispatchers.IO) {
            // Only this call passes customer, in the last position after price.
            legacyApi.uploadContract(RequestUploadContract(SPUtil.token, id, fileList, "2", price, customer))
        }

    suspend fun uploadDraft(id: String, fileList: List<LegacyUploadFile>, contractPrice: Double) = withContext(Dispatchers.IO) {
        // Uses the same endpoint as uploadContract but omits customer, so that field keeps
        // RequestUploadContract's default.
        legacyApi.uploadContract(RequestUploadContract(SPUtil.token, id, fileList, "1", contractPrice))
    }

    suspend fun checkPrice(id: String, price: Double, result: Boolean, advice: String) = withContext(Dispatchers.IO) {
        // CheckPriceRequest takes token, result, price, id, advice, so the positional order
        // differs from this method's parameters; reordering either side without the other swaps
        // fields.
        legacyApi.checkPrice(CheckPriceRequest(SPUtil.token, result, price, id, advice))
    }

    suspend fun exploreCheck(id: String, result: Boolean, advice: String) = withContext(Dispatchers.IO) {
        // The cast only fixes the type callers see; generic arguments are erased at runtime, so it
        // checks that the result is a BaseResponse and does not check the payload type.
        legacyApi.exploreCheck(RequestExploreCheck(SPUtil.token, result, id, advice)) as BaseResponse<ResponseCheckSolution?>
    }

    suspend fun addReportTask(projectId: String, id: String, taskName: String, accId: String, startTime: String, endTime: String) =
        withContext(Dispatchers.IO) {
            // The method takes projectId before id, but the request takes id before projectId.
            legacyApi.addReportTask(RequestReportTask(SPUtil.token, id, projectId, taskName, accId, startTime, endTime))
        }

    suspend fun deleteReportTask(id: Int) = withContext(Dispatchers.IO) {
        // Task ids here are Ints, unlike the String project ids used elsewhere.
        legacyApi.deleteReportTask(RequestReportDelete(SPUtil.token, id))
    }

    suspend fun updateReportTaskFile(id: Int, fileList: List<LegacyUploadFile>) = withContext(Dispatchers.IO) {
        // Uses the task's Int id, the same id deleteReportTask takes.
        legacyApi.updateReportTaskFile(RequestUpdateTaskFile(SPUtil.token, id, fileList))
    }

    suspend fun expertList(page: Int) = withContext(Dispatchers.IO) {
        // Paged like the other list calls; page is passed through unchanged.
        legacyApi.expertList(RequestExpertList(SPUtil.token, page))
    }

    suspend fun expertDetail(id: String) = withContext(Dispatchers.IO) {
        // Looks up one expert by its String id.
        legacyApi.expertDetail(RequestExpertDetail(SPUtil.token, id))
    }

    // the work lists of the roles: hpProject/listByModule with the list's module
    private suspend fun projectsByModule(module: String, page: Int) = withContext(Dispatchers.IO) {
        // All the wrappers below differ only in the module string; for example getReportProject(2)
        // sends module "report" with page 2.
        legacyApi.getProjectByModule(RequestProjectByModule(SPUtil.token, module, page))
    }

    /**
     * The module strings are sent as literal text, so each one must match a module name the server
     * accepts.
     */
    suspend fun getCheckPriceProject(page: Int) = projectsByModule("checkPrice", page)

    suspend fun getContractProject(page: Int) = projectsByModule("contract", page)

    /**
     * "dispatch" gives the list of projects waiting to be dispatched.
     */
    suspend fun getWaitDispatchProject(page: Int) = projectsByModule("dispatch", page)

    suspend fun getExploreProject(page: Int) = projectsByModule("explore", page)

    /**
     * "exploreCheck" gives the list that exploreCheck works on.
     */
    suspend fun getExploreCheckProject(page: Int) = projectsByModule("exploreCheck", page)

    suspend fun getReportProject(page: Int) = projectsByModule("report", page)

    /**
     * "reportCheck" gives the list of reports waiting for review.
     */
    suspend fun getReportCheckProject(page: Int) = projectsByModule("reportCheck", page)

    suspend fun getReportBrowseProject(page: Int) = projectsByModule("reportBrowse", page)

    /**
     * "allTask" is the last module; adding a list means adding another one-line wrapper with its
     * module name.
     */
    suspend fun getAllTaskProject(page: Int) = projectsByModule("allTask", page)
}
