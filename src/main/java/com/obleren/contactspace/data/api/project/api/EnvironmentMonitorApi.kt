/*
 * Declares the Retrofit endpoints for the monitoring-report side of environmental projects, each
 * POSTing one @Body object under the ets/ prefix and returning a BaseResponse. initiateProject
 * creates a project, getMonitorProjectDetail reads one and modifyProject changes one.
 * modifyAttachment, withdrawProject, cancelProject, submitReport and grabProject act on an
 * existing project, and getMonitorCompanyList sends only a plain BaseRequest. The monitoring
 * project list itself is fetched through EnvironmentApi.getMonitorProjectList, not through this
 * interface.
 */
package com.obleren.contactspace.data.api.project.api

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.file.request.MonitorRequestUploadAttachment
import com.obleren.contactspace.data.api.project.request.EnvironmentInitiateProjectRequest
import com.obleren.contactspace.data.api.project.request.EnvironmentModifyProjectRequest
import com.obleren.contactspace.data.api.project.request.ProjectDetailRequest
import com.obleren.contactspace.data.api.project.request.RequestCancelProject
import com.obleren.contactspace.data.api.project.request.RequestGrab
import com.obleren.contactspace.data.api.project.request.RequestUploadReport
import com.obleren.contactspace.data.api.project.response.EnvironmentMonitorProjectDetailResponse
import com.obleren.contactspace.data.api.project.response.MonitorCompanyListResponse
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * initiateProject, modifyProject, modifyAttachment and withdrawProject decode into
 * BaseResponse<Any>, so callers must cast whatever payload arrives. submitReport and grabProject
 * use Nothing and carry no payload object. Here withdrawProject takes ProjectDetailRequest while
 * cancelProject takes RequestCancelProject, unlike EnvironmentApi, where both send
 * RequestCancelProject.
 */
interface EnvironmentMonitorApi {
    /**
     * 环保项目-监测报告-企业列表
     */
    @POST("ets/testCompany/selectList")
    suspend fun getMonitorCompanyList(@Body request: BaseRequest): BaseResponse<List<MonitorCompanyListResponse>>

    /**
     * 环保项目-监测报告-发起项目
     */
    @POST("ets/project/insert")
    suspend fun initiateProject(@Body request: EnvironmentInitiateProjectRequest): BaseResponse<Any>

    /**
     * 环保项目-监测报告-项目详情
     */
    @POST("ets/project/detail")
    suspend fun getMonitorProjectDetail(@Body request: ProjectDetailRequest): BaseResponse<EnvironmentMonitorProjectDetailResponse>

    /**
     * 环保项目-监测报告-项目详情-修改项目
     */
    @POST("ets/project/update")
    suspend fun modifyProject(@Body request: EnvironmentModifyProjectRequest): BaseResponse<Any>

    /**
     * 环保项目-监测报告-项目详情-获取上传附件的AccessToken
     */
    @POST("ets/project/uploadAttach")
    suspend fun modifyAttachment(@Body request: MonitorRequestUploadAttachment): BaseResponse<Any>

    /**
     * 环保项目-监测报告-项目详情-撤回
     */
    @POST("ets/project/withdrawProject")
    suspend fun withdrawProject(@Body request: ProjectDetailRequest): BaseResponse<Any>

    /**
     * 环保项目-监测报告-项目详情-取消
     */
    @POST("ets/project/delete")
    suspend fun cancelProject(@Body request: RequestCancelProject): BaseResponse<ResponseCancelProject>

    /**
     * 环保项目-监测报告-项目详情-上传报告
     */
    @POST("ets/project/uploadReport")
    suspend fun submitReport(@Body request: RequestUploadReport): BaseResponse<Nothing>

    /**
     * 抢单
     */
    @POST("ets/project/takingTask")
    suspend fun grabProject(@Body request: RequestGrab): BaseResponse<Nothing>


}
