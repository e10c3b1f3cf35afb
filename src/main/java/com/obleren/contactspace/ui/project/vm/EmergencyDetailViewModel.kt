/*
 * Backs an emergency-project detail screen: getDetail fetches one project through the repository
 * and splits the result into separate LiveData fields for the UI to observe. The other actions
 * send one request each and report back only through the caller's success and error callbacks.
 * Each method runs in viewModelScope through safeLaunch. A failure caught there is reported as
 * code -1 with "网络异常", apart from the server-side errors that reach the same error callback.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.response.ProgressItem
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.project.response.emergency.EmergencyProject
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.entity.EmergencyInfo
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch
import org.greenrobot.eventbus.EventBus

class EmergencyDetailViewModel : BaseViewModel() {
    /**
     * Each ViewModel instance builds its own repository, and every request below goes through it.
     */
    val repository: EmergencyRepository = EmergencyRepository()

    /**
     * 项目详情
     */
    val projectInfo = MediatorLiveData<EmergencyProject>()

    /**
     * 附件info
     */
    val attachInfo = MediatorLiveData<EmergencyInfo>()

    /**
     * 项目进展
     */
    val projectProcess = MediatorLiveData<List<ProgressItem>>()

    /**
     * 应急预案编制报告
     */
    val reportFileList = MediatorLiveData<List<UploadFile>>()

    /**
     * 环评报告
     */
    val eiaReportList = MediatorLiveData<List<UploadFile>>()

    /**
     * 环评批复
     */
    val eiaReplyList = MediatorLiveData<List<UploadFile>>()

    /**
     * 自行监测报告
     */
    val monitoringReportList = MediatorLiveData<List<UploadFile>>()

    /**
     * 应急组织结构图
     */
    val emergencyOrganizationList = MediatorLiveData<List<UploadFile>>()

    /**
     * 有效的消防防控计划和措施
     */
    val fireControlList = MediatorLiveData<List<UploadFile>>()

    /**
     * 专业队伍应急处置相关合同
     */
    val contractList = MediatorLiveData<List<UploadFile>>()

    /**
     * 需要说明的其他文件
     */
    val otherAttachList = MediatorLiveData<List<UploadFile>>()

    /**
     * 查看详情
     * @param id 项目主键ID
     */
    fun getDetail(id: String, error: ((Int, String) -> Unit)) {
        // Two error paths reach the caller: executeResponse passes on the code and message it
        // receives, and the safeLaunch error lambda fixes the code at -1.
        viewModelScope.safeLaunch(block = {
            val response = repository.getProjectDetail(id)
            response.executeResponse(
                success = {
                    EventBus.getDefault().post(StatusRefreshEvent())
                    if (it != null) {
                        // The StatusRefreshEvent is posted on every success, even when the payload
                        // is null. In that case no LiveData is updated and observers keep their
                        // old values. Setting .value requires the main thread.
                        projectInfo.value = it.hpProjectVo
                        // attachInfo and the six attachment lists below it all come from
                        // hpProjectVo.attachInfo, so they stay consistent with the projectInfo
                        // value set just above.
                        attachInfo.value = it.hpProjectVo.attachInfo
                        projectProcess.value = it.hpProgressList
                        // reportFileList is the only file list read from the top-level response
                        // rather than from attachInfo.
                        reportFileList.value = it.reportFileList
                        eiaReportList.value = it.hpProjectVo.attachInfo.eiaReportList
                        eiaReplyList.value = it.hpProjectVo.attachInfo.eiaReplyList
                        monitoringReportList.value = it.hpProjectVo.attachInfo.monitoringReportList
                        emergencyOrganizationList.value = it.hpProjectVo.attachInfo.emergencyOrganizationList
                        fireControlList.value = it.hpProjectVo.attachInfo.fireControlList
                        contractList.value = it.hpProjectVo.attachInfo.contractList
                        otherAttachList.value = it.hpProjectVo.attachInfo.otherAttachList
                    }
                },
                error = error
            )
        },
            error = {error(-1, "网络异常")
            }
        )
    }

    /**
     * 抢单
     * @param id 项目ID
     */
    fun grab(id:String, success: ((value: Any?) -> Unit), error: ((Int, String) -> Unit)) {
        // The untyped success value from the response is handed to the caller unchanged, so the
        // caller decides what it means.
        viewModelScope.safeLaunch(block = {
                val response = repository.grab(id)
                response.executeResponse(success = success, error = error)
            }, error = { error(-1, "网络异常") })
    }

    /**
     * 取消项目，返回取消标签
     * @param id 项目ID
     */
    fun cancelProject(id: String, success: ((value: ResponseCancelProject?) -> Unit), error: ((Int, String) -> Unit)) {
        // cancelProject and withdrawProject differ only in the repository call. Both pass a
        // ResponseCancelProject, which may be null, to success.
        viewModelScope.safeLaunch(block = {
            val response = repository.cancelProject(id)
            response.executeResponse(success = success, error = error)
        }, error = { error(-1, "网络异常") })
    }

    /**
     * 撤回项目
     * @param id 项目ID
     */
    fun withdrawProject(id: String, success: ((value: ResponseCancelProject?) -> Unit), error: ((Int, String) -> Unit)) {
        viewModelScope.safeLaunch(block = {
            val response = repository.withdrawProject(id)
            response.executeResponse(success = success, error = error)
        }, error = { error(-1, "网络异常") })
    }

    /**
     * 加入群聊
     * @param groupId 群组ID
     */
    fun joinGroup(groupId:String, success: (() -> Unit), error: ((Int, String) -> Unit)) {
        viewModelScope.safeLaunch(block = {
            val response = repository.joinGroup(groupId)
            if (response.code == 200) {
                success.invoke()
            } else {
                error.invoke(response.code, response.msg)
            }
        }, error = { error(-1, "网络异常") })
    }
}
