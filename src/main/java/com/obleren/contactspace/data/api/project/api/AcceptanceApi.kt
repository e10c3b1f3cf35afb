/*
 * Declares a Retrofit service in which every method is a suspend POST to a relative path under
 * cepaProject, cepaGroup or cepaGroupUser. Each method sends its single argument as the request
 * body, converted by whatever converter the Retrofit instance is built with. Each reply comes
 * wrapped in BaseResponse. Retrofit builds the implementation at runtime from these annotations.
 * Because each method returns the body type directly, a non-2xx HTTP status is thrown as an
 * HttpException and never reaches the caller as a BaseResponse. Methods typed BaseResponse<*>
 * leave the payload type unchecked, so callers can rely only on the wrapper itself.
 */
package com.obleren.contactspace.data.api.project.api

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
import com.obleren.contactspace.data.api.project.request.MyProjectRequest
import com.obleren.contactspace.data.api.project.request.ProjectDetailRequest
import com.obleren.contactspace.data.api.project.request.RequestCancelExplore
import com.obleren.contactspace.data.api.project.request.RequestCancelProject
import com.obleren.contactspace.data.api.project.request.RequestDispatch
import com.obleren.contactspace.data.api.project.request.RequestGrab
import com.obleren.contactspace.data.api.project.request.RequestReportCheck
import com.obleren.contactspace.data.api.project.request.RequestUploadReport
import com.obleren.contactspace.data.api.project.request.acceptance.AcceptanceBuildRequest
import com.obleren.contactspace.data.api.project.request.acceptance.RequestAcceptanceExplore
import com.obleren.contactspace.data.api.environment.response.BudgetBuildResponse
import com.obleren.contactspace.data.api.project.response.Project
import com.obleren.contactspace.data.api.project.response.ProjectResponse
import com.obleren.contactspace.data.api.environment.response.ResponseCancelExplore
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.project.response.acceptance.AcceptanceDetailResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Method names and most request types match EmergencyApi. Only the build, upload and survey
 * request types and the detail response type are specific to this interface. projectBudget and
 * changeBudget take the same AcceptanceBuildRequest but post to insert and update, returning
 * BudgetBuildResponse and Project respectively. cancelProject and withdrawProject send the same
 * RequestCancelProject, and deleteMember and memberQuit send the same RequestDeleteMember. For
 * those pairs the path alone decides what the server does, so calling the wrong one still
 * compiles.
 */
interface AcceptanceApi {

    /**
     * 验收的获取预算接口
     */
    @POST("cepaProject/insert")
    suspend fun projectBudget(@Body request: AcceptanceBuildRequest): BaseResponse<BudgetBuildResponse>

    /**
     * 验收的修改预算接口
     */
    @POST("cepaProject/update")
    suspend fun changeBudget(@Body request: AcceptanceBuildRequest): BaseResponse<Project>

    /**
     * 验收的获取上传文件oss
     */
    @POST("cepaProject/uploadAttach")
    suspend fun getUploadAttach(@Body request: RequestUploadAcceptance): BaseResponse<UploadAttachmentResponse>

    /**
     * 验收项目详情
     */
    @POST("cepaProject/detail")
    suspend fun getProjectDetail(@Body request: ProjectDetailRequest): BaseResponse<AcceptanceDetailResponse>

    /**
     * 验收项目取消
     */
    @POST("cepaProject/delete")
    suspend fun cancelProject(@Body request: RequestCancelProject): BaseResponse<ResponseCancelProject>

    /**
     * 验收项目撤回
     */
    @POST("cepaProject/withdrawProject")
    suspend fun withdrawProject(@Body request: RequestCancelProject): BaseResponse<ResponseCancelProject>

    /**
     * 验收项目当前头衔下的拥有的项目列表
     */
    @POST("cepaProject/selectMyProjectPage")
    suspend fun getMyProject(@Body request: MyProjectRequest): BaseResponse<ProjectResponse>

    /**
     * 验收提交勘察
     */
    @POST("cepaProject/insertSurvey")
    suspend fun explore(@Body request: RequestAcceptanceExplore): BaseResponse<*>

    /**
     * 验收取消勘察
     */
    @POST("cepaProject/cancelSurvey")
    suspend fun cancelExplore(@Body request: RequestCancelExplore): BaseResponse<ResponseCancelExplore>

    /**
     * 验收指派人员
     */
    @POST("cepaProject/assignTask")
    suspend fun dispatch(@Body request: RequestDispatch): BaseResponse<*>

    /**
     * 验收抢单
     */
    @POST("cepaProject/takingTask")
    suspend fun grab(@Body request: RequestGrab): BaseResponse<*>

    /**
     * 验收提交报告
     */
    @POST("cepaProject/uploadReport")
    suspend fun submitReport(@Body request: RequestUploadReport): BaseResponse<*>

    /**
     * 验收审核报告
     */
    @POST("cepaProject/approveReport")
    suspend fun reportCheck(@Body request: RequestReportCheck): BaseResponse<*>

    /**
     * 获取验收项目群信息
     */
    @POST("cepaGroup/detail")
    suspend fun getGroupDetail(@Body request: TeamProjectDetailRequest): BaseResponse<TeamProjectDetailResponse>

    /**
     * 加入验收项目群
     */
    @POST("cepaGroup/joinGroup")
    suspend fun joinGroup(@Body request: JoinGroupRequest): BaseResponse<*>

    /**
     * 删除验收项目群
     */
    @POST("cepaGroup/delete")
    suspend fun deleteGroup(@Body request: RequestDeleteGroup): BaseResponse<ResponseDeleteGroup>

    /**
     * 验收删除群成员
     */
    @POST("cepaGroupUser/delete")
    suspend fun deleteMember(@Body request: RequestDeleteMember): BaseResponse<ResponseDeleteMember>

    /**
     * 验收成员主动退出项目群
     */
    @POST("cepaGroup/quit")
    suspend fun memberQuit(@Body request: RequestDeleteMember): BaseResponse<ResponseDeleteMember>
}
