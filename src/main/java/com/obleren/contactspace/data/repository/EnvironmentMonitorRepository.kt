/*
 * Forwards environment monitoring project requests to a remote API and hands back its responses
 * unchanged. Each suspend method moves onto Dispatchers.IO with withContext, so callers can invoke
 * them from the main dispatcher, and then makes one call on the shared api proxy. Methods that
 * take only an id build their request from SPUtil.token and that id, while the others send a
 * request object built by the caller. The methods share no state beyond the api proxy and need no
 * particular call order.
 */
package com.obleren.contactspace.data.repository

import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.file.request.MonitorRequestUploadAttachment
import com.obleren.contactspace.data.api.project.api.EnvironmentMonitorApi
import com.obleren.contactspace.data.api.project.request.EnvironmentInitiateProjectRequest
import com.obleren.contactspace.data.api.project.request.EnvironmentModifyProjectRequest
import com.obleren.contactspace.data.api.project.request.ProjectDetailRequest
import com.obleren.contactspace.data.api.project.request.RequestCancelProject
import com.obleren.contactspace.data.api.project.request.RequestGrab
import com.obleren.contactspace.data.api.project.request.RequestUploadReport
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.response.EnvironmentMonitorProjectDetailResponse
import com.obleren.contactspace.data.api.project.response.MonitorCompanyListResponse
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no constructor parameters, so each instance builds its own api proxy the first time one of
 * its methods runs.
 */
class EnvironmentMonitorRepository {

    /**
     * Lazy creation delays RetrofitFactory.createApi until the first request, and later calls on
     * the same instance reuse that proxy; the type is inferred from createApi.
     */
    val api by lazy { RetrofitFactory.createApi(EnvironmentMonitorApi::class.java) }

    // 发起工程
    suspend fun initiateProject(request: EnvironmentInitiateProjectRequest): BaseResponse<Any> =
        withContext(Dispatchers.IO) { api.initiateProject(request) }

    // 公司列表
    suspend fun getMonitorCompanyList(request: BaseRequest): BaseResponse<List<MonitorCompanyListResponse>> =
        withContext(Dispatchers.IO) { api.getMonitorCompanyList(request) }

    // 项目详情
    suspend fun getProjectDetail(id: String): BaseResponse<EnvironmentMonitorProjectDetailResponse> =
        withContext(Dispatchers.IO) {
            // SPUtil.token is read on every call rather than stored, so each request carries the
            // token held at that moment; withdrawProject builds the same request type from the
            // same two values.
            api.getMonitorProjectDetail(ProjectDetailRequest(SPUtil.token, id))
        }

    // 撤回项目
    suspend fun withdrawProject(id: String): BaseResponse<Any> =
        withContext(Dispatchers.IO) { api.withdrawProject(ProjectDetailRequest(SPUtil.token, id)) }

    // 取消项目
    suspend fun cancelProject(id: String): BaseResponse<ResponseCancelProject> =
        withContext(Dispatchers.IO) { api.cancelProject(RequestCancelProject(SPUtil.token, id)) }

    // 修改项目
    suspend fun modifyProject(request: EnvironmentModifyProjectRequest): BaseResponse<Any> =
        withContext(Dispatchers.IO) { api.modifyProject(request) }

    // 抢单
    suspend fun grabProject(id: String) =
        withContext(Dispatchers.IO) { api.grabProject(RequestGrab(SPUtil.token, id)) }

    /* 修改附件 */
    suspend fun modifyAttachment(request: MonitorRequestUploadAttachment): BaseResponse<Any> =
        withContext(Dispatchers.IO) { api.modifyAttachment(request) }

    /* 提交报告 */
    suspend fun uploadReport(id: String,fileList: List<UploadFile>) =
        withContext(Dispatchers.IO) { api.submitReport(RequestUploadReport(SPUtil.token, id, fileList)) }

}
