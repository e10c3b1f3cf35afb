/*
 * Declares a Retrofit service whose suspend methods each POST one body object to a relative path
 * under eepProject, eepGroup or eepGroupUser. The body is serialized by the converter configured
 * on the Retrofit instance. Results arrive inside BaseResponse, and where that is BaseResponse<*>
 * the payload type goes unchecked. Since the return type is the body itself rather than a Response
 * wrapper, Retrofit throws HttpException on a non-2xx status instead of returning a value.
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
import com.obleren.contactspace.data.api.file.request.RequestUploadEmergency
import com.obleren.contactspace.data.api.file.response.UploadAttachmentResponse
import com.obleren.contactspace.data.api.project.request.MyProjectRequest
import com.obleren.contactspace.data.api.project.request.ProjectDetailRequest
import com.obleren.contactspace.data.api.project.request.RequestCancelExplore
import com.obleren.contactspace.data.api.project.request.RequestCancelProject
import com.obleren.contactspace.data.api.project.request.RequestDispatch
import com.obleren.contactspace.data.api.project.request.RequestGrab
import com.obleren.contactspace.data.api.project.request.RequestReportCheck
import com.obleren.contactspace.data.api.project.request.RequestUploadReport
import com.obleren.contactspace.data.api.project.request.emergency.EmergencyBuildRequest
import com.obleren.contactspace.data.api.project.request.emergency.RequestEmergencyExplore
import com.obleren.contactspace.data.api.environment.response.BudgetBuildResponse
import com.obleren.contactspace.data.api.project.response.Project
import com.obleren.contactspace.data.api.project.response.ProjectResponse
import com.obleren.contactspace.data.api.environment.response.ResponseCancelExplore
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.project.response.emergency.EmergencyDetailResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The methods line up one-for-one with AcceptanceApi, sharing the dispatch, grab, report, cancel,
 * listing and group request types. They differ by EmergencyBuildRequest, RequestUploadEmergency,
 * RequestEmergencyExplore and EmergencyDetailResponse. The same AcceptanceBuildRequest pattern
 * holds here: projectBudget posts to insert and yields BudgetBuildResponse, while changeBudget
 * posts to update and yields Project. Because withdrawProject reuses RequestCancelProject and
 * memberQuit reuses RequestDeleteMember, the compiler cannot tell those calls apart from
 * cancelProject and deleteMember; only the endpoint path distinguishes the action.
 */
interface EmergencyApi {

    /**
     * 应急的获取预算接口
     */
    @POST("eepProject/insert")
    suspend fun projectBudget(@Body request: EmergencyBuildRequest): BaseResponse<BudgetBuildResponse>

    /**
     * 应急的修改预算接口
     */
    @POST("eepProject/update")
    suspend fun changeBudget(@Body request: EmergencyBuildRequest): BaseResponse<Project>

    /**
     * 应急的获取上传文件oss
     */
    @POST("eepProject/uploadAttach")
    suspend fun getUploadAttach(@Body request: RequestUploadEmergency): BaseResponse<UploadAttachmentResponse>

    /**
     * 应急项目详情
     */
    @POST("eepProject/detail")
    suspend fun getProjectDetail(@Body request: ProjectDetailRequest): BaseResponse<EmergencyDetailResponse>

    /**
     * 应急项目取消
     */
    @POST("eepProject/delete")
    suspend fun cancelProject(@Body request: RequestCancelProject): BaseResponse<ResponseCancelProject>

    /**
     * 应急项目撤回
     */
    @POST("eepProject/withdrawProject")
    suspend fun withdrawProject(@Body request: RequestCancelProject): BaseResponse<ResponseCancelProject>

    /**
     * 应急项目当前头衔下的拥有的项目列表
     */
    @POST("eepProject/selectMyProjectPage")
    suspend fun getMyProject(@Body request: MyProjectRequest): BaseResponse<ProjectResponse>

    /**
     * 应急提交勘察
     */
    @POST("eepProject/insertSurvey")
    suspend fun explore(@Body request: RequestEmergencyExplore): BaseResponse<*>

    /**
     * 应急取消勘察
     */
    @POST("eepProject/cancelSurvey")
    suspend fun cancelExplore(@Body request: RequestCancelExplore): BaseResponse<ResponseCancelExplore>

    /**
     * 应急指派人员
     */
    @POST("eepProject/assignTask")
    suspend fun dispatch(@Body request: RequestDispatch): BaseResponse<*>

    /**
     * 应急抢单
     */
    @POST("eepProject/takingTask")
    suspend fun grab(@Body request: RequestGrab): BaseResponse<*>

    /**
     * 应急提交报告
     */
    @POST("eepProject/uploadReport")
    suspend fun submitReport(@Body request: RequestUploadReport): BaseResponse<*>

    /**
     * 应急审核报告
     */
    @POST("eepProject/approveReport")
    suspend fun reportCheck(@Body request: RequestReportCheck): BaseResponse<*>

    /**
     * 获取应急项目群信息
     */
    @POST("eepGroup/detail")
    suspend fun getGroupDetail(@Body request: TeamProjectDetailRequest): BaseResponse<TeamProjectDetailResponse>

    /**
     * 加入应急项目群
     */
    @POST("eepGroup/joinGroup")
    suspend fun joinGroup(@Body request: JoinGroupRequest): BaseResponse<*>

    /**
     * 删除应急项目群
     */
    @POST("eepGroup/delete")
    suspend fun deleteGroup(@Body request: RequestDeleteGroup): BaseResponse<ResponseDeleteGroup>

    /**
     * 应急删除群成员
     */
    @POST("eepGroupUser/delete")
    suspend fun deleteMember(@Body request: RequestDeleteMember): BaseResponse<ResponseDeleteMember>

    /**
     * 应急成员主动退出项目群
     */
    @POST("eepGroup/quit")
    suspend fun memberQuit(@Body request: RequestDeleteMember): BaseResponse<ResponseDeleteMember>
}
