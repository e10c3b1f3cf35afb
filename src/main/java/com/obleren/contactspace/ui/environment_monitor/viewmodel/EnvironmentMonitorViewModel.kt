/*
 * Runs environment-monitoring project actions against EnvironmentMonitorRepository inside
 * viewModelScope, so pending work stops when the ViewModel is cleared. Every method wraps one
 * repository call in safeLaunch and passes the result to executeResponse, which routes it to a
 * success lambda or to an (code, message) error lambda. Most actions answer only through their
 * callbacks. getProjectDetail instead fills the shared MediatorLiveData fields, which screens
 * observe after calling it.
 */
package com.obleren.contactspace.ui.environment_monitor.viewmodel

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.data.api.file.request.MonitorRequestUploadAttachment
import com.obleren.contactspace.data.api.project.request.EnvironmentInitiateProjectRequest
import com.obleren.contactspace.data.api.project.request.EnvironmentModifyProjectRequest
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.response.EnvironmentMonitorProject
import com.obleren.contactspace.data.api.project.response.EnvironmentMonitorProjectDetailResponse
import com.obleren.contactspace.data.api.project.response.MonitorCompanyListResponse
import com.obleren.contactspace.data.api.project.response.ProgressItem
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.repository.EnvironmentMonitorRepository
import com.obleren.contactspace.entity.EnvironmentInitiateTestItem
import com.obleren.contactspace.entity.MonitorInfo
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class EnvironmentMonitorViewModel : ViewModel() {
    /**
     * These observable fields are written only by getProjectDetail in this class, so they stay
     * empty until one detail load succeeds with non-null data.
     */
    val projectInfo = MediatorLiveData<EnvironmentMonitorProject>()
    val attachInfo = MediatorLiveData<MonitorInfo>()
    val projectProcess = MediatorLiveData<List<ProgressItem>>()//项目进度
    val reportFileList = MediatorLiveData<List<UploadFile>>()
    val otherAttachList = MediatorLiveData<List<UploadFile>>()

    /**
     * Holds the test items of the last loaded project detail.
     */
    val testItemList = MediatorLiveData<List<EnvironmentInitiateTestItem>>()
    //总数据集合
    val totalData = MediatorLiveData<EnvironmentMonitorProjectDetailResponse>()


    /**
     * Each ViewModel instance builds its own repository, and every method here shares it.
     */
    private val repository = EnvironmentMonitorRepository()

    // 发起项目
    fun initiateProject(
        request: EnvironmentInitiateProjectRequest,
        success: (Any) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // The lambda passed as error to safeLaunch turns a failure into code -1 with a fixed
        // message. Server-side failures come through executeResponse with their own code and
        // message.
        viewModelScope.safeLaunch(
            block = {
                val result = repository.initiateProject(request)
                executeResponse(
                    result,
                    success = { success(it) },
                    error = { code, msg -> error(code, msg) }
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    // 获取监测单位
    fun getMonitorCompanyList(
        success: (List<MonitorCompanyListResponse>) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // The request is an argument-less BaseRequest, so the list does not depend on anything the
        // caller passes.
        viewModelScope.safeLaunch(
            block = {
                val result = repository.getMonitorCompanyList(BaseRequest())
                executeResponse(
                    result,
                    success = { success(it) },
                    error = { code, msg -> error(code, msg) }
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    // 获取项目详情
    fun getProjectDetail(
        id: String,
        error: (Int, String) -> Unit
    ) {
        // Results go into the LiveData fields rather than a callback. An exception here is
        // logged and reaches the error callback as code -1.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    repository.getProjectDetail(id),
                    success = { data: EnvironmentMonitorProjectDetailResponse? ->
                        data?.let{
                            // totalData keeps the whole response. The fields below hold slices of
                            // it for observers that need only one part.
                            totalData.value = it
                            testItemList.value = it.testItemList
                            projectInfo.value = it.hpProjectVo
                            // attachInfo and otherAttachList both come from
                            // hpProjectVo.attachInfo. The second is that object's otherAttachList
                            // as it stood at load time.
                            attachInfo.value = it.hpProjectVo.attachInfo
                            projectProcess.value = it.hpProgressList
                            reportFileList.value = it.reportFileList
                            // If data is null, none of these fields change, and observers keep
                            // whatever the previous load set.
                            otherAttachList.value = it.hpProjectVo.attachInfo.otherAttachList
                        }
                    },
                    error = { code, msg -> error(code, msg) }
                )
            },
            error = {
                Log.i("eoor-->",it.toString())
                error(-1, "网络异常")
            }
        )
    }

    // 撤销项目
    fun withdrawProject(
        id: String,
        success: (Any) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Only block is given to safeLaunch here, so the caller's error callback is reached only
        // through executeResponse.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    repository.withdrawProject(id),
                    success = { success(it) },
                    error = { code, msg -> error(code, msg) }
                )
            }
        )
    }

    // 取消项目
    fun cancelProject(
        id: String,
        success: (ResponseCancelProject) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Cancelling answers with a ResponseCancelProject instead of Any.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    repository.cancelProject(id),
                    success = { success(it) },
                    error = { code, msg -> error(code, msg) }
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    // 修改项目
    fun modifyProject(
        request: EnvironmentModifyProjectRequest,
        success: (Any) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Follows the same callback pattern as initiateProject, but sends an
        // EnvironmentModifyProjectRequest.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    repository.modifyProject(request),
                    success = { success(it) },
                    error = { code, msg -> error(code, msg) }
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    // 抢单项目
    fun grabProject(
        id: String,
        success: (ResponseCancelProject) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Grabbing reuses ResponseCancelProject as its success type, the same type cancelProject
        // returns.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    repository.grabProject(id),
                    success = { success(it) },
                    error = { code, msg -> error(code, msg) }
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * The attachInfo parameter shadows the attachInfo field. The request uses the parameter, and
     * this method never writes the LiveData field.
     */
    fun modifyAttachment(projectId: String,attachInfo: MonitorInfo, success: (Any) -> Unit, error: (Int, String) -> Unit){
        // The token is read from SPUtil when the coroutine runs, not when the method is called. As
        // in withdrawProject, safeLaunch gets no error lambda.
        viewModelScope.safeLaunch(block = {
            val requestUploadAttachment = MonitorRequestUploadAttachment(
                SPUtil.getToken(),
                projectId,
                attachInfo
            )
            executeResponse(
                repository.modifyAttachment(requestUploadAttachment),
                success = { success(it) },
                error = { code, msg -> error(code, msg) }
            )
        })

    }

}
