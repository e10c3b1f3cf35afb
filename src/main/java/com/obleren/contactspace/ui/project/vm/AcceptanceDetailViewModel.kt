/*
 * Loads one acceptance project's detail and runs its actions (grab, cancel, withdraw, join group)
 * through the repository. Each call is launched with safeLaunch on viewModelScope, so it is tied
 * to this ViewModel's lifetime. getDetail spreads one detail response across the MediatorLiveData
 * fields that views observe. The other methods keep no state and report only through the caller's
 * callbacks. Each method reports failures from the second block given to safeLaunch as code -1
 * with a fixed message.
 */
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

class AcceptanceDetailViewModel : BaseViewModel() {
    /**
     * Created once per ViewModel instance, and every network call in this class goes through it.
     */
    val repository = AcceptanceRepository()
    /**
     * projectInfo, attachInfo and projectProcess are assigned only in getDetail, from hpProjectVo,
     * its attachInfo and hpProgressList.
     */
    val projectInfo = MediatorLiveData<AcceptanceProject>()
    val attachInfo = MediatorLiveData<AcceptanceInfo>()
    val projectProcess = MediatorLiveData<List<ProgressItem>>()

    /**
     * There is one list per attachment category. Apart from reportFileList, which comes from the
     * top level of the detail, each list is set from the attachInfo object that attachInfo also
     * holds.
     */
    val reportFileList = MediatorLiveData<List<UploadFile>>()
    val eiaReportList = MediatorLiveData<List<UploadFile>>()
    val eiaReplyList = MediatorLiveData<List<UploadFile>>()
    val subjectPictureList = MediatorLiveData<List<UploadFile>>()
    val auxiliaryPictureList = MediatorLiveData<List<UploadFile>>()
    val storagePictureList = MediatorLiveData<List<UploadFile>>()
    val publicPictureList = MediatorLiveData<List<UploadFile>>()
    val protectPictureList = MediatorLiveData<List<UploadFile>>()
    val emergencyList = MediatorLiveData<List<UploadFile>>()
    val blowDownList = MediatorLiveData<List<UploadFile>>()
    val contractList = MediatorLiveData<List<UploadFile>>()
    val otherAttachList = MediatorLiveData<List<UploadFile>>()

    // ===== 关键方法：获取详情 =====
    fun getDetail(id: String, error: (Int, String) -> Unit) {
        // The first block does the request and the second handles the failure path of safeLaunch,
        // so a failed request reaches error only once from here.
        safeLaunch(viewModelScope, {
            val response = repository.getProjectDetail(id)
            // The refresh event is posted before the null check. A successful response with no
            // detail therefore still tells subscribers to refresh, while every LiveData keeps its
            // previous value.
            executeResponse(response, success = { detail ->
                EventBus.getDefault().post(StatusRefreshEvent())

                if (detail == null) return@executeResponse
                this@AcceptanceDetailViewModel.projectInfo.value = detail.hpProjectVo
                this@AcceptanceDetailViewModel.attachInfo.value = detail.hpProjectVo.attachInfo
                this@AcceptanceDetailViewModel.projectProcess.value = detail.hpProgressList

                // 成果文件列表
                this@AcceptanceDetailViewModel.reportFileList.value = detail.reportFileList
                this@AcceptanceDetailViewModel.eiaReportList.value = detail.hpProjectVo.attachInfo.eiaReportList

                this@AcceptanceDetailViewModel.eiaReplyList.value = detail.hpProjectVo.attachInfo.eiaReplyList
                this@AcceptanceDetailViewModel.subjectPictureList.value = detail.hpProjectVo.attachInfo.subjectPictureList

                this@AcceptanceDetailViewModel.auxiliaryPictureList.value = detail.hpProjectVo.attachInfo.auxiliaryPictureList
                this@AcceptanceDetailViewModel.storagePictureList.value = detail.hpProjectVo.attachInfo.storagePictureList

                this@AcceptanceDetailViewModel.publicPictureList.value = detail.hpProjectVo.attachInfo.publicPictureList
                this@AcceptanceDetailViewModel.protectPictureList.value = detail.hpProjectVo.attachInfo.protectPictureList
                this@AcceptanceDetailViewModel.emergencyList.value = detail.hpProjectVo.attachInfo.emergencyList
                this@AcceptanceDetailViewModel.blowDownList.value = detail.hpProjectVo.attachInfo.blowDownList
                this@AcceptanceDetailViewModel.contractList.value = detail.hpProjectVo.attachInfo.contractList
                this@AcceptanceDetailViewModel.otherAttachList.value = detail.hpProjectVo.attachInfo.otherAttachList
            }, error)
        }, {
            // Code -1 separates local request failures from server codes, which arrive through
            // executeResponse's error instead.
            error(-1, "网络异常")
        })
    }

    // ===== 关键方法：抢单 =====
    fun grab(id: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            val response = repository.grab(id)
            // The caller's success is passed straight through, so it gets whatever executeResponse
            // hands it, and nothing is stored here.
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
            // cancelProject and withdrawProject differ only in the repository method they call,
            // and both deliver a ResponseCancelProject to success.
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
        safeLaunch(viewModelScope, {
            val response = repository.withdrawProject(id)
            // Like cancelProject, the result goes only to the callbacks and leaves the LiveData
            // fields untouched, so a caller wanting fresh detail must call getDetail again.
            executeResponse(response, success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    // ===== 关键方法：加入群组 =====
    fun joinGroup(groupId: String, success: () -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            val response = repository.joinGroup(groupId)
            // The status code is checked directly instead of using executeResponse. Only 200
            // counts as success, and success receives no response data. Any other code goes to
            // error together with the server's msg.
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
