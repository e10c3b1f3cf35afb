/*
 * Describes a report task for one project, with time strings as text, a status, attached report
 * files and an optional tech user.
 */
package com.obleren.contactspace.data.api.environment.response

import com.obleren.contactspace.data.api.environment.request.UploadFile
import java.io.Serializable

/**
 * Implements Serializable, so writing an instance succeeds only if the UploadFile items and any
 * UserItem are serializable too.
 */
data class ReportTask(
    var createUser: Int,
    var endTime: String,
    var id: Int,
    var insertTime: String,
    var projectId: Int,
    var remarks: String,
    var reportFileList: List<UploadFile>,
    var startTime: String,
    var status: String,
    var taskName: String,
    var techUser: UserItem?,
    var techUserId: Int,
    var updateTime: String
): Serializable
