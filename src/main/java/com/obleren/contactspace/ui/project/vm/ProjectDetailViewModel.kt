/*
 * Loads one project's detail and publishes it through LiveData fields. It also sends the grab,
 * cancel, withdraw and join-group requests, which report back only through caller callbacks. Every
 * call runs in viewModelScope through safeLaunch, whose second lambda hands the error callback
 * code -1 and a fixed message. getDetail splits one response into many observable fields.
 * joinGroup checks the response code itself instead of using executeResponse.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.response.ProgressItem
import com.obleren.contactspace.data.api.project.response.Project
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.AttachInfo
import com.obleren.contactspace.event.StatusRefreshEvent
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch
import org.greenrobot.eventbus.EventBus

class ProjectDetailViewModel : BaseViewModel() {
    /**
     * Each view model instance builds its own repository, so nothing is shared between screens
     * through this field.
     */
    val repository = EnvironmentRepository()

    val projectInfo = MediatorLiveData<Project>()
    val attachInfo = MediatorLiveData<AttachInfo>()
    val projectProcess = MediatorLiveData<List<ProgressItem>>()
    val reportFileList = MediatorLiveData<List<UploadFile>>()
    val recordReason = MediatorLiveData<String>()

    /**
     * These eight lists copy the lists held inside attachInfo, so each attachment section can be
     * observed on its own without unwrapping attachInfo.
     */
    val businessLicenceList = MediatorLiveData<List<UploadFile>>()
    val certRecordList = MediatorLiveData<List<UploadFile>>()
    val livePictureList = MediatorLiveData<List<UploadFile>>()
    val feasibilityList = MediatorLiveData<List<UploadFile>>()
    val landCertList = MediatorLiveData<List<UploadFile>>()
    val contractList = MediatorLiveData<List<UploadFile>>()
    val factoryDistList = MediatorLiveData<List<UploadFile>>()
    val otherAttachList = MediatorLiveData<List<UploadFile>>()

    fun getDetail(
        id: String,
        error: (Int, String) -> Unit,
    ) {
        viewModelScope.safeLaunch({
            repository.getProjectDetail(id).executeResponse({
                // The event is posted before the null check, so listeners are told to refresh even
                // when the response carries no data.
                EventBus.getDefault().post(StatusRefreshEvent())
                // On a null body no field is touched, so observers keep whatever values the
                // previous load set.
                if (it != null) {
                    projectInfo.value = it.hpProjectVo
                    recordReason.value = it.hpProjectVo.recordReason
                    attachInfo.value = it.hpProjectVo.attachInfo

                    // Progress and report files come from the top level of the response, not from
                    // hpProjectVo.
                    projectProcess.value = it.hpProgressList
                    reportFileList.value = it.reportFileList

                    // Setting value needs the main thread, and each assignment notifies its
                    // observers right away, so observers may see a mix of new and old lists until
                    // this block ends.
                    businessLicenceList.value = it.hpProjectVo.attachInfo.businessLicenceList
                    certRecordList.value = it.hpProjectVo.attachInfo.certRecordList
                    livePictureList.value = it.hpProjectVo.attachInfo.livePictureList
                    feasibilityList.value = it.hpProjectVo.attachInfo.feasibilityList
                    landCertList.value = it.hpProjectVo.attachInfo.landCertList
                    contractList.value = it.hpProjectVo.attachInfo.contractList
                    factoryDistList.value = it.hpProjectVo.attachInfo.factoryDistList
                    otherAttachList.value = it.hpProjectVo.attachInfo.otherAttachList
                }
            }, error)
        }, { error.invoke(-1, "网络异常") })
    }

    /**
     * 抢单
     */
    fun grab(id: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        // success is typed Any? because the result of a grab is passed through without being read
        // here.
        viewModelScope.safeLaunch({
            repository.grab(id).executeResponse(success, error)
        }, { error.invoke(-1, "网络异常") })
    }

    /**
     * 登记放弃
     */
    fun cancelProject(
        id: String,
        success: (ResponseCancelProject) -> Unit,
        error: (Int, String) -> Unit,
    ) {
        viewModelScope.safeLaunch({
            repository.cancelProject(id).executeResponse(success, error)
        }, { error.invoke(-1, "网络异常") })
    }

    /**
     * 撤回放弃
     */
    fun withdrawProject(
        id: String,
        success: (ResponseCancelProject) -> Unit,
        error: (Int, String) -> Unit,
    ) {
        viewModelScope.safeLaunch({
            repository.withdrawProject(id).executeResponse(success, error)
        }, { error.invoke(-1, "网络异常") })
    }

    /**
     * 加入群组
     * */
    fun joinGroup(
        groupId: String,
        success: () -> Unit,
        error: (Int, String) -> Unit,
    ) {
        viewModelScope.safeLaunch({
            repository.joinGroup(groupId).run {
                // Only code 200 counts as success here; any other code passes the server's code
                // and msg to error unchanged.
                if (this.code == 200) {
                    success.invoke()
                } else {
                    error.invoke(code, msg)
                }
            }
        }, { error.invoke(-1, "网络异常") })
    }
}
