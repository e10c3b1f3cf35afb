package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.response.ProgressItem
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.project.response.acceptance.AcceptanceProject
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.entity.AcceptanceInfo
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch
import org.greenrobot.eventbus.EventBus

/**
 * Each attachment category has its own LiveData, so one screen section can observe its list alone;
 * getDetail refills all of them together.
 */
class AcceptanceDetailViewModel : BaseViewModel() {
    val repository = AcceptanceRepository()
    val projectInfo = MediatorLiveData<AcceptanceProject>()
    val attachInfo = MediatorLiveData<AcceptanceInfo>()
    val projectProcess = MediatorLiveData<List<ProgressItem>>()

    /**
     * These lists are set straight from the response object, so observers and later edits share
     * those list instances.
     */
    val reportFileList = MediatorLiveData<MutableList<UploadFile>>()
    val eiaReportList = MediatorLiveData<MutableList<UploadFile>>()
    val eiaReplyList = MediatorLiveData<MutableList<UploadFile>>()
    val subjectPictureList = MediatorLiveData<MutableList<UploadFile>>()
    val auxiliaryPictureList = MediatorLiveData<MutableList<UploadFile>>()
    val storagePictureList = MediatorLiveData<MutableList<UploadFile>>()
    val publicPictureList = MediatorLiveData<MutableList<UploadFile>>()
    val protectPictureList = MediatorLiveData<MutableList<UploadFile>>()
    val emergencyList = MediatorLiveData<MutableList<UploadFile>>()
    val blowDownList = MediatorLiveData<MutableList<UploadFile>>()
    val contractList = MediatorLiveData<MutableList<UploadFile>>()
    val otherAttachList = MediatorLiveData<MutableList<UploadFile>>()

    // ===== 关键方法：获取详情 =====
    fun getDetail(id: String, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            val response = repository.getProjectDetail(id)
            // Every successful response posts StatusRefreshEvent, even when detail is null, so
            // listeners refresh before any LiveData below changes.
            executeResponse(response, success = { detail ->
                EventBus.getDefault().post(StatusRefreshEvent())

                if (detail == null) return@executeResponse
                this.projectInfo.value = detail.hpProjectVo
                this.attachInfo.value = detail.hpProjectVo.attachInfo
                this.projectProcess.value = detail.hpProgressList

                // 成果文件列表
                this.reportFileList.value = detail.reportFileList
                this.eiaReportList.value = detail.hpProjectVo.attachInfo.eiaReportList

                this.eiaReplyList.value = detail.hpProjectVo.attachInfo.eiaReplyList
                this.subjectPictureList.value = detail.hpProjectVo.attachInfo.subjectPictureList

                this.auxiliaryPictureList.value = detail.hpProjectVo.attachInfo.auxiliaryPictureList
                this.storagePictureList.value = detail.hpProjectVo.attachInfo.storagePictureList

                this.publicPictureList.value = detail.hpProjectVo.attachInfo.publicPictureList
                this.protectPictureList.value = detail.hpProjectVo.attachInfo.protectPictureList
                this.emergencyList.value = detail.hpProjectVo.attachInfo.emergencyList
                this.blowDownList.value = detail.hpProjectVo.attachInfo.blowDownList
                this.contractList.value = detail.hpProjectVo.attachInfo.contractList
                this.otherAttachList.value = detail.hpProjectVo.attachInfo.otherAttachList
            }, error)
        }, {
            // All exceptions caught by safeLaunch reach the caller as code -1 with a fixed
            // message, so the caller cannot tell failure kinds apart.
            error(-1, "网络异常")
        })
    }

    // ===== 关键方法：抢单 =====
    fun grab(id: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            val response = repository.grab(id)
            // The caller's callbacks go unchanged to executeResponse; this method changes no
            // LiveData.
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    // ===== 关键方法：取消 =====
    fun cancelProject(
        id: String,
        success: (ResponseCancelProject) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = repository.cancelProject(id)
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    // ===== 关键方法：放弃 =====
    fun withdrawProject(
        id: String,
        success: (ResponseCancelProject) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Withdraw uses the same response type and error handling as cancelProject; only the
        // repository call differs.
        safeLaunch(viewModelScope, {
            val response = repository.withdrawProject(id)
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    // ===== 关键方法：加入群组 =====
    fun joinGroup(groupId: String, success: () -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            val response = repository.joinGroup(groupId)
            // This checks code 200 directly instead of using executeResponse, so success gets no
            // payload and every other code goes to error with the server's msg.
            if (response.code == 200) {
                success()
            } else {
                error(response.code, response.msg)
            }
        }, {
            error(-1, "网络异常")
        })
    }

}
