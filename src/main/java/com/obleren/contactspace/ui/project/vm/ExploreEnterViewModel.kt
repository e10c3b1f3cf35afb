/*
 * Loads a project's attachment info and submits explore requests, and fetches two dictionary lists
 * for the form. Each method runs its repository call in viewModelScope through safeLaunch.
 * executeResponse splits the reply into a success or a coded-failure callback. getDetail also
 * drives the loading LiveData and publishes attachInfo. The other three methods hand their results
 * straight to caller callbacks.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.project.request.RequestExplore
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.entity.AttachInfo
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ExploreEnterViewModel : BaseViewModel() {
    private val environmentRepository = EnvironmentRepository()

    private val dictRepository = DictRepository()

    /**
     * Set only by getDetail on success; a null response body leaves the previous value in place.
     */
    val attachInfo = MediatorLiveData<AttachInfo>()
    val error = MediatorLiveData<String>()
    val loading = MediatorLiveData<Boolean>()

    fun getDetail(id: String, error: (Int, String) -> Unit) {
        // Raised before launching; each exit path below (success, coded failure, thrown exception)
        // sets it back to false.
        loading.value = true
        safeLaunch(viewModelScope, {
            val response = environmentRepository.getProjectDetail(id)
            executeResponse(response, {
                loading.value = false
                it?.apply {
                    attachInfo.value = hpProjectVo.attachInfo
                }
            }, { code, msg ->
                loading.value = false
                // The parameter named error shadows the error LiveData field, so this call goes to
                // the caller's callback and the LiveData is left unchanged.
                error.invoke(code, msg)
            })
        }, {
            loading.value = false
            // Exceptions caught by safeLaunch reach the caller as code -1 with a fixed message
            // instead of a server code.
            error.invoke(-1, "网络异常")

        })
    }

    /**
     *
     * 调查
     */
    fun explore(
        request: RequestExplore,
        success: (objects: Any?) -> Unit,
        error: (code: Int, msg: String) -> Unit,
    ) {
        // Unlike getDetail, this call leaves loading untouched, and success receives the body
        // untyped.
        safeLaunch(viewModelScope, {
            val response = environmentRepository.explore(request)
            executeResponse(response, success, error)
        }, {
            error.invoke(-1, "网络异常")
        })


    }


    /**
     *
     * 改造类型
     */
    fun getBuildType(
        success: (objects: DictResponse?) -> Unit, error: (code: Int, msg: String) -> Unit,
    ) {
        safeLaunch(viewModelScope, {

            val response =
                dictRepository.getBuildType()
            // Same callback contract as explore; failures thrown from the repository end up in the
            // block below as code -1.
            executeResponse(response, success, error)

        }, {
            error.invoke(-1, "网络异常")

        })


    }


    /**
     *
     * 现状分类
     */
    fun getSituationType(
        success: (objects: DictResponse?) -> Unit, error: (code: Int, msg: String) -> Unit,
    ) {
        safeLaunch(viewModelScope, {

            val response =
                dictRepository.getSituationType()
            executeResponse(response, success, error)

        }, {
            error.invoke(-1, "网络异常")

        })


    }


}
