/*
 * ViewModel that uploads files, deletes them and submits lists of uploaded files for a draft, a
 * report or a task report, each on viewModelScope. Results reach the caller only through the
 * callbacks passed in. The two repositories are created once per instance and shared by all
 * methods. uploadFile writes each uploaded item's id and uriPath into the UploadFile objects
 * themselves, so the same list can then be passed to the submission methods.
 */
package com.obleren.contactspace.ui.environment.filelist.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.response.ReportTask
import com.obleren.contactspace.data.api.environment.response.ResponseUploadContract
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.data.repository.FileRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

import java.io.File

import kotlinx.coroutines.launch

class UploadFileViewModel : ViewModel() {
    private val fileRepository = FileRepository()
    private val environmentRepository = EnvironmentRepository()

    /**
     * Uploads one file at a time, skipping any item whose uriPath is not blank, and calls next
     * with the originalName before each upload. A non-200 reply calls error, but the loop goes on
     * and success still fires with the whole list, so both callbacks can run. For example, with
     * three files where the second already has a uriPath, two uploads run and next fires twice.
     * Failed items keep a blank uriPath, so calling again retries only those.
     */
    fun uploadFile(
        files: List<UploadFile>,
        next: (String) -> Unit,
        success: (List<UploadFile>) -> Unit,
        error: (String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            block = {
                // Upload only files that have no remote path yet
                files.forEach {
                    if(it.uriPath.isBlank()){
                        next(it.originalName)
                        val data = fileRepository.uploadFile("file", File(it.path))
                        if (data.code == 200) {
                            // fileId is stored as a String because UploadFile.id is a String.
                            it.id = data.data.fileId.toString()
                            it.uriPath = data.data.filePath
                        } else {
                            error(data.msg)
                        }
                    }
                }
                success(files)
            },
            error = {
                error("网络异常")
            }
        )

    }

    /**
     * Passes the whole batch and the callbacks unchanged to multiUploadFile2. It uses plain launch
     * rather than safeLaunch, so no fallback error lambda is attached here.
     */
    fun uploadFiles(
        files: List<UploadFile>,
        next: (UploadFile) -> Unit,
        success: (List<UploadFile>) -> Unit,
        error: (String) -> Unit
    ) {
        viewModelScope.launch {
            fileRepository.multiUploadFile2(
                files,
                next,
                success,
                error
            )
        }
    }

    fun uploadDraft(
        id: String,
        fileList: List<UploadFile>,
        contractPrice: Double,
        success: (ResponseUploadContract) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Hands the repository response and both callbacks to executeResponse. The safeLaunch
        // error branch reports code -1 with a fixed message.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    environmentRepository.uploadDraft(id, fileList, contractPrice),
                    success,
                    error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    fun uploadReport(
        id: String,
        fileList: List<UploadFile>,
        success: (Any?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    environmentRepository.uploadReport(id, fileList),
                    success,
                    error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * The id arrives as a String but the repository needs an Int. It is converted inside the
     * launched block, so a non-numeric id like "12a" throws there, not at the call site.
     */
    fun updateTaskReport(
        id: String,
        fileList: List<UploadFile>,
        success: (ReportTask) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    environmentRepository.updateReportTaskFile(id.toInt(), fileList),
                    success,
                    error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }

    /**
     * On success, the callback receives the UploadFile from the delete response.
     */
    fun deleteFile(
        id: String,
        success: (UploadFile) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch(
            block = {
                executeResponse(
                    fileRepository.deleteFile(id),
                    success,
                    error
                )
            },
            error = {
                error(-1, "网络异常")
            }
        )
    }
}
