/*
 * Backs a profile-completion screen: it uploads a batch of files, submits identity, area, image
 * and certificate ids, and loads the region list and the current user. Upload state is exposed
 * through two LiveData fields that the screen can observe. The other calls report only through
 * callbacks. Each call runs in viewModelScope via safeLaunch, and server responses are routed
 * through executeResponse to the success or error callback.
 */
package com.obleren.contactspace.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.file.response.UserInfoUploadResponse
import com.obleren.contactspace.data.api.user.request.TechniqueInfoCompleteRequest
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.FileRepository
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.Task
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class TechniqueCompleteViewModel: BaseViewModel() {

    /**
     * Set true when uploadFiles starts and reset to false by its finish or error callback.
     */
    val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val showFileName: MutableLiveData<String> = MutableLiveData("")

    private val repository by lazy {
        UserRepository()
    }
    private val fileRepository by lazy {
        FileRepository()
    }
    private val dictRepository by lazy {
        DictRepository()
    }

    fun uploadFiles(files: List<Task>, success: (Map<String, UserInfoUploadResponse>) -> Unit, error: (String) -> Unit) {
        // Insertion order follows the per-task result callbacks. Results are keyed by task name,
        // so two tasks sharing a name keep only the later result.
        val resultList = linkedMapOf<String, UserInfoUploadResponse>()
        showProgress.value = true
        safeLaunch(viewModelScope, {
            fileRepository.multiUploadFile(files, { task ->
                showFileName.value = "正在上传${task.name}"
            }, { task, result ->
                resultList[task.name] = result
            }, {
                // Progress is cleared before success runs, so the callback sees a finished state.
                showProgress.value = false
                success(resultList)
            }, {
                error(it)
                showProgress.value = false
            })
        })
    }

    fun submit(
        name: String,
        idCard: String,
        area: Int,
        frontImg: Long,
        backImg: Long,
        cert1: Long,
        cert2: Long,
        enterpriseId: String,
        success: (User) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // A zero id means no certificate was supplied: cert1=5, cert2=0 gives [5], and both zero
        // gives an empty list.
        val certs = mutableListOf<Long>()
        if (cert1 != 0L) certs.add(cert1)
        if (cert2 != 0L) certs.add(cert2)
        safeLaunch(viewModelScope, {
            showLoading()
            // The stored token is read at submit time and sent inside the request body.
            val token = SPUtil.getToken()
            val request = TechniqueInfoCompleteRequest(
                token,
                name,
                idCard,
                enterpriseId,
                area,
                frontImg,
                backImg,
                certs
            )
            val response = repository.completeTechniqueInfo(request)
            // Hidden before executeResponse so the success or error callback runs with loading
            // already off; the failure branch hides it too.
            hideLoading()
            executeResponse(response, success, error)
        }, {
            hideLoading()
            // Failures caught by safeLaunch are reported with code -1 and a fixed message.
            error.invoke(-1, "网络异常")
        })
    }

    /**
     * Same pattern as submit but without the loading indicator.
     */
    fun getAreaInfo(success: (List<RegionResponse>) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            val response = dictRepository.getAreaInfo()
            executeResponse(response, success, error)
        }, {
            error.invoke(-1, "网络异常")
        })
    }

    fun getUserInfo(success: (User) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            val response = repository.getUserInfo()
            executeResponse(response, success, error)
        }, {
            error.invoke(-1, "网络异常")
        })
    }

}
