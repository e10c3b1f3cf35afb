/*
 * Loads and saves the signed-in user's profile, uploads a new avatar file and fetches the industry
 * dictionary. Each call runs in viewModelScope through safeLaunch and routes the reply through
 * executeResponse to the caller's callbacks. A failed launch gets code -1 and the network-error
 * text, and only changeUserInfo drives showLoading.
 */
package com.obleren.contactspace.ui.mine.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.dict.response.DictResponse
import com.obleren.contactspace.data.api.file.response.UserInfoUploadResponse
import com.obleren.contactspace.data.api.user.request.ChangeUserInfoRequest
import com.obleren.contactspace.data.repository.DictRepository
import com.obleren.contactspace.data.repository.FileRepository
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch
import java.io.File

/**
 * My profile: read it, upload a new avatar, save the changes; the industry list for the picker.
 */
class UserInfoViewModel : BaseViewModel() {

    /**
     * The three repositories are created on first use, so a screen that only reads the profile
     * never builds the file or dictionary ones.
     */
    private val repository: UserRepository by lazy { UserRepository() }
    private val fileRepository: FileRepository by lazy { FileRepository() }
    private val dictRepository: DictRepository by lazy { DictRepository() }

    fun getUserInfo(success: (User?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = { executeResponse(repository.getUserInfo(), success, error) },
            error = { error(-1, "网络异常") }
        )
    }

    fun getJobs(success: (DictResponse?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        viewModelScope.safeLaunch(
            block = { executeResponse(dictRepository.getIndustryType(), success, error) },
            error = { error(-1, "网络异常") }
        )
    }

    fun uploadImage(file: File, success: (UserInfoUploadResponse?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        // The file goes up under the fixed "avatar" tag and the upload response is handed back;
        // saving the profile is a separate changeUserInfo call.
        viewModelScope.safeLaunch(
            block = { executeResponse(fileRepository.uploadInfoFile("avatar", file), success, error) },
            error = { error(-1, "网络异常") }
        )
    }

    fun changeUserInfo(info: ChangeUserInfoRequest, success: (Any?) -> Unit, error: (code: Int, msg: String) -> Unit) {
        // The flag is reset in the error branch too, because a thrown request skips the reset
        // inside the block and would leave the loading view up.
        viewModelScope.safeLaunch(
            block = {
                showLoading.value = true
                val response = repository.changeUserInfo(info)
                showLoading.value = false
                executeResponse(response, success, error)
            },
            error = {
                showLoading.value = false
                error(-1, "网络异常")
            }
        )
    }
}
