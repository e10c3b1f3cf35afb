/*
 * Runs file uploads, attachment uploads and deletes on viewModelScope through one FileRepository,
 * and reports results to callbacks the caller supplies. uploadFile uploads files one at a time and
 * writes the server id and path back into the same UploadFile objects it then passes to success.
 * uploadFiles hands the whole list and its callbacks to the repository. uploadAttachment and
 * deleteFile pass the repository response to executeResponse, and their safeLaunch failure
 * handlers report code -1.
 */
package com.obleren.contactspace.ui.environment.filelist.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.file.request.RequestUploadAttachment
import com.obleren.contactspace.data.api.file.response.UploadAttachmentResponse
import com.obleren.contactspace.data.repository.FileRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

import java.io.File

import kotlinx.coroutines.launch

class FileViewModel : ViewModel() {
    private val fileRepository = FileRepository()

    /**
     * Files whose uriPath is already set are skipped. For each remaining file, next gets its
     * originalName before the upload starts. A 200 response fills in id and uriPath in place, so
     * success receives the updated list.
     */
    fun uploadFile(files: MutableList<UploadFile>, next: (String) -> Unit, success: (MutableList<UploadFile>) -> Unit, error: (String) -> Unit) {
        viewModelScope.safeLaunch({
            for (file in files) {
                if (file.uriPath.isBlank()) {
                    next(file.originalName)

                    val f = File(file.path)
                    val res = fileRepository.uploadFile("file", f)

                    if (res.code == 200) {
                        file.id = res.data.fileId.toString()
                        file.uriPath = res.data.filePath
                    } else {
                        error(res.msg)
                    }
                }
            }
            success(files)
        }, { error("网络异常") })
    }

    fun uploadFiles(
        files: MutableList<UploadFile>,
        next: (UploadFile) -> Unit,
        success: (MutableList<UploadFile>) -> Unit,
        error: (String) -> Unit
    ) {
        // Uses plain launch, so this method never calls error itself; errors reach the caller only
        // through the repository.
        viewModelScope.launch {
            fileRepository.multiUploadFile2(files, next, success, error)
        }
    }

    fun uploadAttachment(
        request: RequestUploadAttachment,
        success: (UploadAttachmentResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            // If an exception is caught, the caller gets code -1 and the exception message
            // appended to the network-error text.
            executeResponse(fileRepository.uploadAttachment(request), success, error)
        }, { error(-1, "网络异常${it.message}") })
    }

    fun deleteFile(
        id: String,
        success: (UploadFile) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            // Same shape as uploadAttachment, but the failure message carries no exception detail.
            executeResponse(fileRepository.deleteFile(id), success, error)
        }, { error(-1, "网络异常") })
    }

}
