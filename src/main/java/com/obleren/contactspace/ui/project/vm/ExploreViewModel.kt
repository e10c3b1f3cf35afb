/*
 * Loads a project's detail for either the acceptance or the emergency flow, submits exploration
 * requests for either flow, and fetches two dictionary lists, each on viewModelScope through
 * safeLaunch and executeResponse. getDetail publishes its result through LiveData and toggles
 * showLoading, while the other four methods pass results straight to callbacks supplied by the
 * caller. In every method, a server-side failure forwards the code and message from
 * executeResponse, and safeLaunch's error branch reports code -1 with a fixed message.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.project.request.acceptance.RequestAcceptanceExplore
import com.obleren.contactspace.data.api.project.request.emergency.RequestEmergencyExplore
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.entity.AcceptanceInfo
import com.obleren.contactspace.entity.EmergencyInfo
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExploreViewModel : BaseViewModel() {

    /**
     * The ViewModel builds each repository itself, so each ViewModel instance holds its own three.
     */
    private val acceptanceRepository = AcceptanceRepository()

    private val emergencyRepository = EmergencyRepository()

    private val dictRepository = DictRepository()

    /**
     * Only getDetail sets these, and only the one matching the chosen project type, so the other
     * keeps its earlier value.
     */
    val acceptanceInfo = MediatorLiveData<AcceptanceInfo>()
    val emergencyInfo = MediatorLiveData<EmergencyInfo>()

    val error = MediatorLiveData<String>()


    /**
     * The error parameter shadows the error LiveData property, so every error.invoke in this
     * method calls the caller's callback, not the LiveData.
     */
    fun getDetail(
        isAcceptance: Boolean,
        id: String,
        error: ((code: Int, message: String) -> Unit)
    ) {
        // Every success and error branch below sets this back to false; on success that happens
        // before the null check, so a null result still ends loading while leaving both LiveData
        // values unchanged.
        showLoading.value = true
        // isAcceptance picks both repository and target: true reads the acceptance detail into
        // acceptanceInfo, false reads the emergency detail into emergencyInfo.
        if (isAcceptance) {
            viewModelScope.safeLaunch(
                block = {
                    acceptanceRepository.getProjectDetail(id).executeResponse(success = {
                        showLoading.value = false
                        it?.let {
                            acceptanceInfo.value = it.hpProjectVo.attachInfo
                        }
                    }, error = { code, message ->
                        showLoading.value = false
                        error.invoke(code, message)
                    })
                },
                error = {
                    showLoading.value = false
                    error.invoke(-1, "网络异常")
                }
            )
        } else {
            viewModelScope.safeLaunch(
                block = {
                    emergencyRepository.getProjectDetail(id).executeResponse(success = {
                        showLoading.value = false
                        it?.let {
                            emergencyInfo.value = it.hpProjectVo.attachInfo
                        }
                    }, error = { code, message ->
                        showLoading.value = false
                        error.invoke(code, message)
                    })
                },
                error = {
                    showLoading.value = false
                    error.invoke(-1, "网络异常")
                }
            )
        }

    }


    fun exploreAcceptance(
        request: RequestAcceptanceExplore,
        success: ((Any?) -> Unit),
        error: ((code: Int, message: String) -> Unit)
    ) {
        // Unlike getDetail, this touches no loading state, and success receives whatever
        // executeResponse passes, which may be null.
        viewModelScope.safeLaunch({
            acceptanceRepository.explore(request).executeResponse(
                success = success,
                error = error
            )
        }, {
            error.invoke(-1, "网络异常")
        })
    }


    fun exploreEmergency(
        request: RequestEmergencyExplore,
        success: ((Any?) -> Unit),
        error: ((code: Int, message: String) -> Unit)
    ) {
        viewModelScope.safeLaunch({
            emergencyRepository.explore(request).executeResponse(
                success = success,
                error = error
            )
        }, {
            error.invoke(-1, "网络异常")
        })
    }

    /**
     * Same pattern as the explore methods, but success is typed to DictResponse.
     */
    fun getBuildType(
        success: ((DictResponse) -> Unit),
        error: ((code: Int, message: String) -> Unit)
    ) {
        viewModelScope.safeLaunch({
            dictRepository.getBuildType().executeResponse(
                success = success,
                error = error
            )
        }, {
            error.invoke(-1, "网络异常")
        })
    }

    fun getSituationType(
        success: ((DictResponse) -> Unit),
        error: ((code: Int, message: String) -> Unit)
    ) {
        viewModelScope.safeLaunch({
            dictRepository.getSituationType().executeResponse(
                success = success,
                error = error
            )
        }, {
            error.invoke(-1, "网络异常")
        })
    }

}
