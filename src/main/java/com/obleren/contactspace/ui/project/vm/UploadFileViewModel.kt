/*
 * Runs file operations in viewModelScope and reports every result through caller-supplied
 * callbacks rather than observable state. Uploading, deleting and renaming go to the file
 * repository, while attaching a report is routed by a module code to one of four repositories. For
 * report, delete and rename, executeResponse unwraps the response into success or error, and a
 * failure of the launched block becomes error code -1 with a fixed message.
 */
package com.obleren.contactspace.ui.project.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentMonitorRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.data.repository.FileRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class UploadFileViewModel : BaseViewModel() {

    private val fileRepository = FileRepository()
    /**
     * The four report repositories are internal, not private, so other code in the module can
     * reach them.
     */
    internal val environmentRepository = EnvironmentRepository()
    internal val acceptanceRepository = AcceptanceRepository()
    internal val emergencyRepository = EmergencyRepository()
    internal val environmentMonitorRepository = EnvironmentMonitorRepository()

    fun uploadFiles(
        files: List<UploadFile>,
        next: (UploadFile) -> Unit,
        success: (List<UploadFile>) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // next, success and error pass unchanged to multiUploadFile2, which decides when each
        // fires; unlike the other methods, no failure handler is given to safeLaunch here.
        safeLaunch(viewModelScope, {
            fileRepository.multiUploadFile2(files, next, success, error)
        })
    }

    fun uploadReport(
        fileModule: String,
        id: String,
        fileList: List<UploadFile>,
        success: (Any?) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            // Only "10" to "13" select a specific repository; any other code, including an empty
            // string, falls back to the environment repository, the same as "10".
            val response = when (fileModule) {
                "10" -> { //环评
                    environmentRepository.uploadReport(id, fileList)
                }
                "11" -> { //竣工
                    acceptanceRepository.uploadReport(id, fileList)
                }
                "12" -> { //环境应急
                    emergencyRepository.uploadReport(id, fileList)
                }
                "13" -> { //环境监测
                    environmentMonitorRepository.uploadReport(id, fileList)
                }
                else -> {
                    environmentRepository.uploadReport(id, fileList)
                }
            }
            response.executeResponse(success, error)
        }, {
            error.invoke(-1, "网络异常")
        })
    }

    fun deleteFile(
        id: String,
        success: (UploadFile) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            // success receives the UploadFile parsed from the delete response, not the id passed
            // in.
            val response = fileRepository.deleteFile(id)
            response.executeResponse(success, error)
        }, {
            error.invoke(-1, "网络异常")
        })
    }

    fun renameFile(
        id: String,
        originalName: String,
        success: (UploadFile) -> Unit,
        error: (Int, String) -> Unit
    ) {
        safeLaunch(viewModelScope, {
            val response = fileRepository.renameFile(id, originalName)
            response.executeResponse(success, error)
        }, {
            error.invoke(-1, "网络异常")
        })
    }
}
