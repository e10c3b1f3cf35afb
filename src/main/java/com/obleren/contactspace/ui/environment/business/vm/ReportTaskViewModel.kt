/*
 * Offers add, edit and delete calls for report tasks. Each one runs its repository call inside
 * safeLaunch on viewModelScope, and executeResponse passes the result to the caller's success or
 * error callback. If safeLaunch takes its error path, the caller's error callback gets code -1 and
 * a fixed message.
 */
package com.obleren.contactspace.ui.environment.business.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.environment.response.ReportTask
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class ReportTaskViewModel : ViewModel() {
    val repository = EnvironmentRepository()

    /**
     * Uses the same repository.addReportTask call as editReportTask. The only difference is that
     * here the id argument is an empty string, while edit passes the caller's id.
     */
    fun addReportTask(
        projectId: String,
        taskName: String,
        accId: String,
        startTime: String,
        endTime: String,
        success: (ReportTask) -> Unit,
        error: (errorCode: Int, message: String?) -> Unit
    ){
        // viewModelScope is tied to this view model, so the request is cancelled when the view
        // model is cleared.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(repository.addReportTask(projectId,"",taskName,accId,startTime,endTime),success,error)
            },
            error = {
                error.invoke(-1, "网络异常")
            }
        )
    }

    fun editReportTask(
        projectId: String,
        id: String,
        taskName: String,
        accId: String,
        startTime: String,
        endTime: String,
        success: (ReportTask) -> Unit,
        error: (errorCode: Int, message: String?) -> Unit
    ){
        viewModelScope.safeLaunch(
            block = {
                executeResponse(repository.addReportTask(projectId,id,taskName,accId,startTime,endTime),success,error)
            },
            error = {
                error.invoke(-1, "网络异常")
            }
        )
    }

    /**
     * Unlike add and edit, this takes an Int id and no project id, and it goes to a separate
     * repository call.
     */
    fun deleteReportTask(
        id: Int,
        success: (ReportTask) -> Unit,
        error: (errorCode: Int, message: String?) -> Unit
    ){
        viewModelScope.safeLaunch(
            block = {
                executeResponse(repository.deleteReportTask(id),success,error)
            },
            error = {
                error.invoke(-1, "网络异常")
            }
        )
    }
}
