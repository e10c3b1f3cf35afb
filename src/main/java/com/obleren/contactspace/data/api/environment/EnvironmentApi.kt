/*
 * Declares the Retrofit contract for a project workflow backend: creating, listing, editing,
 * cancelling and approving projects, plus appointments, surveys, reports, experts, report tasks
 * and group membership. Every method is a suspend function that POSTs its request object as the
 * body, serialized by whatever converter the Retrofit instance is built with, to a path resolved
 * against that instance's base URL. Each result comes back wrapped in BaseResponse, so callers
 * unwrap that envelope before using the payload. No state lives here, and the order of calls, such
 * as creating a project before updating, approving or withdrawing it, is left to callers and the
 * server.
 */
package com.obleren.contactspace.data.api.environment

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.chat.request.JoinGroupRequest
import com.obleren.contactspace.data.api.chat.request.RequestDeleteGroup
import com.obleren.contactspace.data.api.chat.request.RequestDeleteMember
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteGroup
import com.obleren.contactspace.data.api.chat.response.ResponseDeleteMember
import com.obleren.contactspace.data.api.environment.request.BudgetBuildRequest
import com.obleren.contactspace.data.api.environment.request.CheckPriceRequest
import com.obleren.contactspace.data.api.environment.request.MainInfoRequest
import com.obleren.contactspace.data.api.environment.request.ProcessProjectRequest
import com.obleren.contactspace.data.api.environment.request.ProjectDetailRequest
import com.obleren.contactspace.data.api.environment.request.RequestAppointment
import com.obleren.contactspace.data.api.environment.request.RequestAppointmentList
import com.obleren.contactspace.data.api.environment.request.RequestCancelExplore
import com.obleren.contactspace.data.api.environment.request.RequestCancelProject
import com.obleren.contactspace.data.api.environment.request.RequestDispatch
import com.obleren.contactspace.data.api.environment.request.RequestExpertDetail
import com.obleren.contactspace.data.api.environment.request.RequestExpertList
import com.obleren.contactspace.data.api.environment.request.RequestExplore
import com.obleren.contactspace.data.api.environment.request.RequestExploreCheck
import com.obleren.contactspace.data.api.environment.request.RequestGrab
import com.obleren.contactspace.data.api.environment.request.RequestProjectByModule
import com.obleren.contactspace.data.api.environment.request.RequestPublicProject
import com.obleren.contactspace.data.api.environment.request.RequestReportCheck
import com.obleren.contactspace.data.api.environment.request.RequestReportDelete
import com.obleren.contactspace.data.api.environment.request.RequestReportTask
import com.obleren.contactspace.data.api.environment.request.RequestUpdateTaskFile
import com.obleren.contactspace.data.api.environment.request.RequestUploadContract
import com.obleren.contactspace.data.api.environment.request.RequestUploadReport
import com.obleren.contactspace.data.api.environment.response.BudgetBuildResponse
import com.obleren.contactspace.data.api.environment.response.MainInfoResponse
import com.obleren.contactspace.data.api.environment.response.ProcessProjectResponse
import com.obleren.contactspace.data.api.environment.response.Project
import com.obleren.contactspace.data.api.environment.response.ProjectCategory
import com.obleren.contactspace.data.api.environment.response.ProjectDetailResponse
import com.obleren.contactspace.data.api.environment.response.ReportTask
import com.obleren.contactspace.data.api.environment.response.ResponseAppointment
import com.obleren.contactspace.data.api.environment.response.ResponseAppointmentList
import com.obleren.contactspace.data.api.environment.response.ResponseCancelExplore
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.environment.response.ResponseExpertDetail
import com.obleren.contactspace.data.api.environment.response.ResponseExpertList
import com.obleren.contactspace.data.api.environment.response.ResponseProjectByModule
import com.obleren.contactspace.data.api.environment.response.ResponsePublicProject
import com.obleren.contactspace.data.api.environment.response.ResponseUploadContract

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation at runtime. Because the methods suspend, they must be
 * called from a coroutine. A non-2xx HTTP status surfaces as an HttpException and a transport
 * failure as an IOException, not as a BaseResponse.
 */
interface EnvironmentApi {

    /**
     * Even this category lookup is a POST, and its body is only the shared BaseRequest.
     */
    @POST("hpProject/getProjectCategory")
    suspend fun getProjectCategory(@Body rquest: BaseRequest):BaseResponse<List<ProjectCategory>>

    /**
     * Shares BudgetBuildRequest with changeBudget. This call hits insert and decodes a
     * BudgetBuildResponse, while changeBudget hits update and decodes a Project.
     */
    @POST("hpProject/insert")
    suspend fun budget(@Body request: BudgetBuildRequest): BaseResponse<BudgetBuildResponse>

    /**
     * getProcessProject, getProjectByModule and getPublicProject all list projects under the
     * hpProject prefix (list, listByModule, listPublic), each with its own request and response
     * types.
     */
    @POST("hpProject/list")
    suspend fun getProcessProject(@Body request: ProcessProjectRequest):BaseResponse<ProcessProjectResponse>

    @POST("hpProject/getProjectInfo")
    suspend fun getMainInfo(@Body request: MainInfoRequest):BaseResponse<MainInfoResponse>

    @POST("hpProject/detail")
    suspend fun getProjectDetail(@Body request: ProjectDetailRequest):BaseResponse<ProjectDetailResponse>

    /**
     * cancelProject and withdrawProject send the same RequestCancelProject body and decode the
     * same ResponseCancelProject. Only the path (delete versus withdrawProject) tells the server
     * which action to take.
     */
    @POST("hpProject/delete")
    suspend fun cancelProject(@Body request: RequestCancelProject):BaseResponse<ResponseCancelProject>

    @POST("hpAppointment/insert")
    suspend fun appointment(@Body request: RequestAppointment):BaseResponse<ResponseAppointment>

    @POST("hpAppointment/list")
    suspend fun appointmentList(@Body request: RequestAppointmentList):BaseResponse<ResponseAppointmentList>

    /**
     * Uses the same body type as budget, so any field the update endpoint needs to identify the
     * existing project has to travel inside BudgetBuildRequest.
     */
    @POST("hpProject/update")
    suspend fun changeBudget(@Body request: BudgetBuildRequest): BaseResponse<Project>

    @POST("hpProject/uploadContract")
    suspend fun uploadContract(@Body request: RequestUploadContract): BaseResponse<ResponseUploadContract>

    /**
     * The star-projected BaseResponse<*> means callers cannot read the payload as a typed value
     * and can use only the envelope. The same holds for every other method declared this way.
     */
    @POST("hpProject/approvePrice")
    suspend fun checkPrice(@Body request: CheckPriceRequest):BaseResponse<*>

    @POST("hpProject/assignTask")
    suspend fun dispatch(@Body request: RequestDispatch):BaseResponse<*>

    @POST("hpProject/takingTask")
    suspend fun grab(@Body request: RequestGrab):BaseResponse<*>

    @POST("hpProject/insertSurvey")
    suspend fun explore(@Body request: RequestExplore):BaseResponse<*>

    /**
     * Unlike explore and exploreCheck, cancelling a survey decodes a typed ResponseCancelExplore
     * payload.
     */
    @POST("hpProject/cancelSurvey")
    suspend fun cancelExplore(@Body request: RequestCancelExplore):BaseResponse<ResponseCancelExplore>

    @POST("hpProject/approveSurvey")
    suspend fun exploreCheck(@Body request: RequestExploreCheck):BaseResponse<*>

    @POST("hpProject/uploadReport")
    suspend fun submitReport(@Body request: RequestUploadReport):BaseResponse<*>

    @POST("hpProject/approveReport")
    suspend fun reportCheck(@Body request: RequestReportCheck):BaseResponse<*>


    //专家
    @POST("expert/list")
    suspend fun expertList(@Body request: RequestExpertList):BaseResponse<ResponseExpertList>

    @POST("expert/detail")
    suspend fun expertDetail(@Body rquest: RequestExpertDetail):BaseResponse<ResponseExpertDetail>


    //=================我的项目模块
    @POST("hpProject/listByModule")
    suspend fun getProjectByModule(@Body request: RequestProjectByModule):BaseResponse<ResponseProjectByModule>

    //============group
    @POST("hpReportTask/save")
    suspend fun addReportTask(@Body rquest: RequestReportTask): BaseResponse<ReportTask>

    /**
     * Saving, deleting and uploading a file for a report task all decode the payload as
     * ReportTask, so one handler can consume the result of any of the three.
     */
    @POST("hpReportTask/delete")
    suspend fun deleteReportTask(@Body rquest: RequestReportDelete): BaseResponse<ReportTask>

    @POST("hpReportTask/uploadTaskFile")
    suspend fun updateReportTaskFile(@Body rquest: RequestUpdateTaskFile): BaseResponse<ReportTask>


    /**
     * getGroupDetail and joinGroup both send a JoinGroupRequest body. Only the path decides
     * whether the server returns group details or performs the join, and both results are untyped.
     */
    @POST("hpGroup/detail")
    suspend fun getGroupDetail(@Body rquest: JoinGroupRequest): BaseResponse<*>

    @POST("hpGroupUser/delete")
    suspend fun deleteMember(@Body rquest: RequestDeleteMember): BaseResponse<ResponseDeleteMember>

    /**
     * deleteMember and memberQuit share RequestDeleteMember and ResponseDeleteMember, so the path
     * (delete versus quit) is the only thing that distinguishes removing someone from leaving.
     */
    @POST("hpGroupUser/quit")
    suspend fun memberQuit(@Body rquest: RequestDeleteMember): BaseResponse<ResponseDeleteMember>

    @POST("hpGroup/joinGroup")
    suspend fun joinGroup(@Body rquest: JoinGroupRequest): BaseResponse<*>

    /**
     * Removing a whole group goes to hpGroup, while removing one member goes to hpGroupUser, and
     * each has its own request and response types.
     */
    @POST("hpGroup/delete")
    suspend fun deleteGroup(@Body rquest: RequestDeleteGroup): BaseResponse<ResponseDeleteGroup>

    @POST("hpProject/listPublic")
    suspend fun getPublicProject(@Body request: RequestPublicProject):BaseResponse<ResponsePublicProject>

    @POST("hpProject/withdrawProject")
    suspend fun withdrawProject(@Body request: RequestCancelProject):BaseResponse<ResponseCancelProject>
}
