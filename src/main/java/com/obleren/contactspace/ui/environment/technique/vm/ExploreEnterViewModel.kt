/*
 * Holds a project's survey attachments as twenty-one LiveData lists, one per document category,
 * and both loads and submits them. getDetail fetches the project detail and copies each list in
 * surveyData into its matching field. explore reads the current value of every field into a
 * RequestExplore and posts it through the same repository. If explore runs before getDetail has
 * finished, any category not yet set is sent as empty. Failures reach the caller through error
 * callbacks, and exceptions caught by safeLaunch are reported with code -1.
 */
package com.obleren.contactspace.ui.environment.technique.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.environment.request.RequestExplore
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExploreEnterViewModel : ViewModel() {
    /**
     * A single repository instance serves both getDetail and explore.
     */
    val repository = EnvironmentRepository()

    /**
     * Each field stays null until getDetail assigns it. Observers are notified whenever the value
     * is replaced.
     */
    val contractList = MediatorLiveData<List<UploadFile>>()
    val invoiceList = MediatorLiveData<List<UploadFile>>()
    val commitmentList = MediatorLiveData<List<UploadFile>>()
    val businessLicenceList = MediatorLiveData<List<UploadFile>>()
    val emissionList = MediatorLiveData<List<UploadFile>>()
    val landCertList = MediatorLiveData<List<UploadFile>>()
    val propertyCertList = MediatorLiveData<List<UploadFile>>()
    val environmentList = MediatorLiveData<List<UploadFile>>()
    val wasteList = MediatorLiveData<List<UploadFile>>()
    val productList = MediatorLiveData<List<UploadFile>>()
    val materialsList = MediatorLiveData<List<UploadFile>>()
    val envQualityList = MediatorLiveData<List<UploadFile>>()
    val protectedObjList = MediatorLiveData<List<UploadFile>>()
    val issueList = MediatorLiveData<List<UploadFile>>()
    val pollutionList = MediatorLiveData<List<UploadFile>>()
    val rectPlanList = MediatorLiveData<List<UploadFile>>()
    val geoLocationList = MediatorLiveData<List<UploadFile>>()
    val areaPlanList = MediatorLiveData<List<UploadFile>>()
    val factoryDistList = MediatorLiveData<List<UploadFile>>()
    val workshopList = MediatorLiveData<List<UploadFile>>()
    val livePictureList = MediatorLiveData<List<UploadFile>>()

    val error = MediatorLiveData<String>()
    /**
     * Set to true only by getDetail and cleared on each of its three exits: success, server error
     * and thrown exception.
     */
    val loading = MediatorLiveData<Boolean>()


    fun getDetail(id: String, error: (code: Int, msg: String) -> Unit) {
        // Set synchronously before the coroutine starts, so observers see loading before any
        // request goes out.
        loading.value = true
        viewModelScope.safeLaunch({
            val data = repository.getProjectDetail(id)
            // The first lambda receives the response payload and the second receives an error code
            // and message. Both clear loading before doing anything else.
            executeResponse(data, {
                loading.value = false
                // With a null payload, loading is cleared but no list is touched, so observers
                // keep whatever values they already had.
                if (it != null) {
                    val surveyData = it.surveyData
                    contractList.value = surveyData.contractList
                    invoiceList.value = surveyData.invoiceList
                    commitmentList.value = surveyData.commitmentList
                    businessLicenceList.value = surveyData.businessLicenceList
                    emissionList.value = surveyData.emissionList
                    landCertList.value = surveyData.landCertList
                    propertyCertList.value = surveyData.propertyCertList
                    environmentList.value = surveyData.environmentList
                    wasteList.value = surveyData.wasteList
                    productList.value = surveyData.productList
                    materialsList.value = surveyData.materialsList
                    envQualityList.value = surveyData.envQualityList
                    protectedObjList.value = surveyData.protectedObjList
                    // Two names differ here: issueList takes issuesList and pollutionList takes
                    // pollutantList. explore maps them back the same way, so renaming one means
                    // changing both methods.
                    issueList.value = surveyData.issuesList
                    pollutionList.value = surveyData.pollutantList
                    rectPlanList.value = surveyData.rectPlanList
                    geoLocationList.value = surveyData.geoLocationList
                    areaPlanList.value = surveyData.areaPlanList
                    factoryDistList.value = surveyData.factoryDistList
                    workshopList.value = surveyData.workshopList
                    livePictureList.value = surveyData.livePictureList
                }
            }, { c, m ->
                loading.value = false
                // Here error is the callback parameter, which shadows the error LiveData field.
                // The failure goes to the caller and is not posted to the field.
                error.invoke(c, m)
            })
        }, {
            // safeLaunch's second lambda runs when the coroutine throws. It reports -1 with a
            // fixed message instead of the exception.
            loading.value = false
            error.invoke(-1, "网络异常")
        })
    }

    /**
     * The publish flag is sent unchanged. A category that was never loaded is sent as an
     * empty list, never null. explore does not touch loading.
     */
    fun explore(id: String, publish: Boolean, success: (a: Any?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        // All values, including SPUtil.token, are read once when explore is called. Edits to the
        // lists made after this point are not included in the request.
        val req = RequestExplore(
                token = SPUtil.token,
                projectId = id,
                publish = publish,
                contractList = contractList.value ?: emptyList(),
                invoiceList = invoiceList.value ?: emptyList(),
                commitmentList = commitmentList.value ?: emptyList(),
                businessLicenceList = businessLicenceList.value ?: emptyList(),
                emissionList = emissionList.value ?: emptyList(),
                landCertList = landCertList.value ?: emptyList(),
                propertyCertList = propertyCertList.value ?: emptyList(),
                environmentList = environmentList.value ?: emptyList(),
                wasteList = wasteList.value ?: emptyList(),
                productList = productList.value ?: emptyList(),
                materialsList = materialsList.value ?: emptyList(),
                envQualityList = envQualityList.value ?: emptyList(),
                protectedObjList = protectedObjList.value ?: emptyList(),
                issuesList = issueList.value ?: emptyList(),
                pollutantList = pollutionList.value ?: emptyList(),
                rectPlanList = rectPlanList.value ?: emptyList(),
                geoLocationList = geoLocationList.value ?: emptyList(),
                areaPlanList = areaPlanList.value ?: emptyList(),
                factoryDistList = factoryDistList.value ?: emptyList(),
                workshopList = workshopList.value ?: emptyList(),
                livePictureList = livePictureList.value ?: emptyList()
        )
        // Unlike getDetail, the success and error callbacks are passed straight to
        // executeResponse, so the caller receives the raw payload as Any?.
        viewModelScope.safeLaunch({
            val data = repository.explore(req)
            executeResponse(data, success, error)
        }, {
            // Thrown exceptions use the same -1 code and fixed message as getDetail.
            error.invoke(-1, "网络异常")
        })
    }

}
