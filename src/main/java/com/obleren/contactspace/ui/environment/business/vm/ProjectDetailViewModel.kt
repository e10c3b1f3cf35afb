/*
 * Loads one project's detail and runs the project actions for a detail screen. Each method starts
 * a coroutine in viewModelScope through safeLaunch, which takes the work block and a handler that
 * receives whatever the block throws. Only getDetail feeds the LiveData fields: it splits one
 * detail response across the project, survey, progress, report and per-category attachment fields.
 * The action methods report back through the caller's success and error callbacks instead of
 * through LiveData. Any thrown failure reaches the error callback as code -1 with a fixed message,
 * while server-side failures carry the response's own code.
 */
package com.obleren.contactspace.ui.environment.business.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.response.HpProjectVo
import com.obleren.contactspace.data.api.environment.response.ProgressItem
import com.obleren.contactspace.data.api.environment.response.ReportTask
import com.obleren.contactspace.data.api.environment.response.ResponseCancelExplore
import com.obleren.contactspace.data.api.environment.response.ResponseCancelProject
import com.obleren.contactspace.data.api.environment.response.SurveyData
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

/**
 * Holds a single EnvironmentRepository for its lifetime, and every request method goes through it.
 */
class ProjectDetailViewModel : ViewModel() {
    val repository = EnvironmentRepository()
    /**
     * Each MediatorLiveData here is written only by assigning value. No sources are added, so
     * these act as plain mutable LiveData holders.
     */
    val projectInfo = MediatorLiveData<HpProjectVo>()
    val surveyData = MediatorLiveData<SurveyData>()
    val projectProcess = MediatorLiveData<List<ProgressItem>>()
    val reportFileList = MediatorLiveData<List<UploadFile>>()
    val reportTaskList = MediatorLiveData<List<ReportTask>>()
    val showLoading = MediatorLiveData<Boolean>()

    /**
     * The attachment lists from here on mirror the lists in SurveyData one to one. An observer per
     * field can render each category on its own.
     */
    val areaPlanList = MediatorLiveData<List<UploadFile>>()
    val businessLicenceList = MediatorLiveData<List<UploadFile>>()
    val commitmentList = MediatorLiveData<List<UploadFile>>()
    val contractList = MediatorLiveData<List<UploadFile>>()
    val emissionList = MediatorLiveData<List<UploadFile>>()
    val envQualityList = MediatorLiveData<List<UploadFile>>()
    val environmentList = MediatorLiveData<List<UploadFile>>()
    val factoryDistList = MediatorLiveData<List<UploadFile>>()
    val geoLocationList = MediatorLiveData<List<UploadFile>>()
    val invoiceList = MediatorLiveData<List<UploadFile>>()
    val issueList = MediatorLiveData<List<UploadFile>>()
    val landCertList = MediatorLiveData<List<UploadFile>>()
    val livePictureList = MediatorLiveData<List<UploadFile>>()
    val materialsList = MediatorLiveData<List<UploadFile>>()
    val otherAttachList = MediatorLiveData<List<UploadFile>>()
    val pollutionList = MediatorLiveData<List<UploadFile>>()
    val productList = MediatorLiveData<List<UploadFile>>()

    val propertyCertList = MediatorLiveData<List<UploadFile>>()
    val protectedObjList = MediatorLiveData<List<UploadFile>>()
    val rectPlanList = MediatorLiveData<List<UploadFile>>()
    val wasteList = MediatorLiveData<List<UploadFile>>()
    val workshopList = MediatorLiveData<List<UploadFile>>()

    /**
     * Unlike the survey lists, the draft contracts come from the project object, not from
     * SurveyData.
     */
    val draftList = MediatorLiveData<List<UploadFile>>()

    /**
     * Fetches the full project detail and publishes its parts. Server failures go to error through
     * executeResponse, and thrown exceptions become (-1, message).
     */
    fun getDetail(id: String, error: (Int, String) -> Unit) {

        viewModelScope.safeLaunch({
            val response = repository.getProjectDetail(id)
            response.executeResponse({
                // A null success payload posts nothing, so observers keep their previous values.
                // Assigning value directly relies on LiveData.setValue being called on the main
                // thread.
                it?.let { detail ->
                    projectInfo.value = detail.hpProjectVo
                    surveyData.value = detail.surveyData
                    projectProcess.value = detail.hpProgressList
                    // This reads hpProjectVo and surveyData without null checks. It therefore
                    // assumes the detail always carries both objects.
                    draftList.value = detail.hpProjectVo.draftContractList
                    reportFileList.value = detail.reportFileList
                    reportTaskList.value = detail.reportTaskList

                    contractList.value = detail.surveyData.contractList
                    invoiceList.value = detail.surveyData.invoiceList
                    commitmentList.value = detail.surveyData.commitmentList

                    businessLicenceList.value = detail.surveyData.businessLicenceList
                    emissionList.value = detail.surveyData.emissionList
                    landCertList.value = detail.surveyData.landCertList
                    propertyCertList.value = detail.surveyData.propertyCertList

                    environmentList.value = detail.surveyData.environmentList
                    wasteList.value = detail.surveyData.wasteList
                    productList.value = detail.surveyData.productList

                    materialsList.value = detail.surveyData.materialsList
                    otherAttachList.value = detail.surveyData.otherAttachList
                    envQualityList.value = detail.surveyData.envQualityList
                    protectedObjList.value = detail.surveyData.protectedObjList

                    // The field names differ here from the source lists: issueList comes from
                    // issuesList and pollutionList from pollutantList.
                    issueList.value = detail.surveyData.issuesList
                    pollutionList.value = detail.surveyData.pollutantList
                    rectPlanList.value = detail.surveyData.rectPlanList
                    geoLocationList.value = detail.surveyData.geoLocationList
                    areaPlanList.value = detail.surveyData.areaPlanList
                    factoryDistList.value = detail.surveyData.factoryDistList
                    workshopList.value = detail.surveyData.workshopList
                    livePictureList.value = detail.surveyData.livePictureList
                }
            }, error)
        }, {
            // Only this method and cancelExplore print the stack trace. The others report the
            // throwable without logging it.
            it.printStackTrace()
            error.invoke(-1, "网络异常")
        })

    }

    /**
     * Sends the grab request for a project and hands the raw success payload, typed Any?, to
     * success. Server error codes are passed through unchanged.
     */
    fun grab(id: String, success: (Any?) -> Unit, error: (Int, String) -> Unit) {

        viewModelScope.safeLaunch({
            val grab = repository.grab(id)
            grab.executeResponse(
                success = {
                    success.invoke(it)
                }, error = { num, msg ->
                    error.invoke(num, msg)
                })
        }, {
            // A thrown exception is reported with the fixed code -1, which keeps it apart from
            // codes the server returns.
            error.invoke(-1, "网络异常")
        })
    }

    /**
     * Cancels a project through the repository and passes the parsed ResponseCancelProject to
     * success.
     */
    fun cancelProject(
        id: String,
        success: (ResponseCancelProject) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            val grab = repository.cancelProject(id)
            grab.executeResponse(
                success = {
                    success.invoke(it)
                }, error = { num, msg ->
                    error.invoke(num, msg)
                })
        }, {
            error.invoke(-1, "网络异常")
        })
    }

    /**
     * Follows the same flow as cancelProject, including the same response type, but calls the
     * repository's withdraw endpoint.
     */
    fun withdrawProject(
        id: String,
        success: (ResponseCancelProject) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            val grab = repository.withdrawProject(id)
            grab.executeResponse(
                success = {
                    success.invoke(it)
                }, error = { num, msg ->
                    error.invoke(num, msg)
                })
        }, {
            error.invoke(-1, "网络异常")
        })
    }

    /**
     * Cancels the exploration step for a project and returns a ResponseCancelExplore on success.
     */
    fun cancelExplore(
        id: String,
        success: (ResponseCancelExplore) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            val grab = repository.cancelExplore(id)
            grab.executeResponse(
                success = {
                    success.invoke(it)
                }, error = { num, msg ->
                    error.invoke(num, msg)
                })
        }, {
            it.printStackTrace()
            error.invoke(-1, "网络异常")
        })
    }

    /**
     * Joins a group by numeric id. Unlike the other methods, it checks the result itself instead
     * of going through executeResponse.
     */
    fun joinGroup(
        groupId: Int,
        success: () -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            val result = repository.joinGroup(groupId)
            // Only code 200 counts as success, and the result's payload is ignored. Any other
            // code, for example 500, is forwarded to error together with the result's msg.
            if (result.code == 200) {
                success.invoke()
            } else {
                error.invoke(result.code, result.msg)
            }
        }, {
            error.invoke(-1, "网络异常")
        })
    }
}
