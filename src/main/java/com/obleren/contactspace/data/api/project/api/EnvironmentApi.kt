/*
 * Declares the Retrofit endpoints for environmental projects, their work groups and group members.
 * Each one is a suspend function that POSTs one @Body object and decodes the reply into the shared
 * BaseResponse envelope. The paths have no leading slash, so Retrofit resolves them against the
 * base URL the Retrofit instance was built with. Most paths sit under hpProject, hpGroup or
 * hpGroupUser, while getMonitorProjectList uses the ets/project prefix that EnvironmentMonitorApi
 * uses. Some calls share a request type and differ only in path: withdrawProject and cancelProject
 * both send RequestCancelProject, and deleteMember and memberQuit both send RequestDeleteMember.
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
import com.obleren.contactspace.data.api.file.request.RequestUploadAttachment
import com.obleren.contactspace.data.api.file.response.UploadAttachmentResponse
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
import com.obleren.contactspace.data.api.environment.response.BudgetBuildResponse
import com.obleren.contactspace.data.api.project.response.Project
import com.obleren.contactspace.data.api.project.response.ProjectDetailResponse
import com.obleren.contactspace.data.api.project.response.ProjectResponse
import com.obleren.contactspace.data.api.environment.response.ResponseCancelExplore
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.project.response.ResponsePublicProject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation at runtime, and every method must be called from a
 * coroutine. A suspend method whose return type is not Response throws on a non-2xx HTTP status or
 * a transport failure instead of returning, so callers only ever see an envelope for
 * HTTP-successful replies. Kotlin's Nothing has no values. Methods typed BaseResponse<Nothing>
 * therefore never carry a usable payload object: grab, dispatch, explore, submitReport,
 * reportCheck and joinGroup give the caller only the envelope itself.
 */
interface EnvironmentApi {

    /**
     * 获取环保项目列表
     */
    @POST("hpProject/selectMyProjectPage")
    suspend fun getMyProject(@Body request: MyProjectRequest): BaseResponse<ProjectResponse>

    /**
     * This is the only endpoint under the cepaProject prefix. It sends RequestPublicProject and
     * decodes into ResponsePublicProject rather than the ProjectResponse that getMyProject and
     * getMonitorProjectList share, so its result cannot go to code written for that type.
     */
    @POST("cepaProject/selectPageList")
    suspend fun getPublicProject(@Body request: RequestPublicProject): BaseResponse<ResponsePublicProject>

    /**
     * 环保项目, 获取上传附件的AccessToken
     */
    @POST("hpProject/uploadAttach")
    suspend fun getUploadAttach(
        @Body request: RequestUploadAttachment
    ): BaseResponse<UploadAttachmentResponse>

    /**
     * 更改预算
     */
    @POST("hpProject/update")
    suspend fun changeBudget(@Body request: BudgetBuildRequest?): BaseResponse<Project>

    /**
     * 新项目建档
     */
    @POST("hpProject/insert")
    suspend fun projectBudget(@Body request: BudgetBuildRequest?): BaseResponse<BudgetBuildResponse>

    /**
     * 项目详情
     */
    @POST("hpProject/detail")
    suspend fun getProjectDetail(@Body request: ProjectDetailRequest): BaseResponse<ProjectDetailResponse>

    /**
     * 项目撤回
     */
    @POST("hpProject/withdrawProject")
    suspend fun withdrawProject(@Body request: RequestCancelProject): BaseResponse<ResponseCancelProject>

    /**
     * 项目取消
     */
    @POST("hpProject/delete")
    suspend fun cancelProject(@Body request: RequestCancelProject): BaseResponse<ResponseCancelProject>

    /**
     * 班组详情
     */
    @POST("hpGroup/detail")
    suspend fun getGroupDetail(@Body request: TeamProjectDetailRequest): BaseResponse<TeamProjectDetailResponse>

    /**
     * 删除班组
     */
    @POST("hpGroup/delete")
    suspend fun deleteGroup(@Body request: RequestDeleteGroup): BaseResponse<ResponseDeleteGroup>

    /**
     * 删除用户
     */
    @POST("hpGroupUser/delete")
    suspend fun deleteMember(@Body request: RequestDeleteMember): BaseResponse<ResponseDeleteMember>

    /**
     * 成员离开
     */
    @POST("hpGroupUser/quit")
    suspend fun memberQuit(@Body request: RequestDeleteMember): BaseResponse<ResponseDeleteMember>


    /**
     * 验收
     */
    @POST("hpProject/approveReport")
    suspend fun reportCheck(@Body request: RequestReportCheck): BaseResponse<Nothing>

    /**
     * 申请加入班组
     */
    @POST("hpGroup/joinGroup")
    suspend fun joinGroup(@Body request: JoinGroupRequest): BaseResponse<Nothing>

    /**
     * 提交报告
     */
    @POST("hpProject/uploadReport")
    suspend fun submitReport(@Body request: RequestUploadReport): BaseResponse<Nothing>


    /** 抢单 */
    @POST("hpProject/takingTask")
    suspend fun grab(@Body request: RequestGrab): BaseResponse<Nothing>

    /** 派单 */
    @POST("hpProject/assignTask")
    suspend fun dispatch(@Body request: RequestDispatch): BaseResponse<Nothing>

    /** 勘察上报 */
    @POST("hpProject/insertSurvey")
    suspend fun explore(@Body request: RequestExplore): BaseResponse<Nothing>

    /** 勘察取消 */
    @POST("hpProject/cancelSurvey")
    suspend fun cancelExplore(@Body request: RequestCancelExplore): BaseResponse<ResponseCancelExplore>

    /**
     * 环保项目-监测报告-项目列表
     */
    @POST("ets/project/selectMyProjectPage")
    suspend fun getMonitorProjectList(@Body request: EnvironmentMonitorProjectListRequest): BaseResponse<ProjectResponse>
}
