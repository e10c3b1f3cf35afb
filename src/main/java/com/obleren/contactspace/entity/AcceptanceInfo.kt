package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.project.request.UploadFile
import java.io.Serializable

/**
 * Serializable, so each UploadFile must be serializable too or writing this object fails. The
 * lists are non-null, so use an empty list when there are no files.
 */
data class AcceptanceInfo(
    var eiaReportList: List<UploadFile>,
    var eiaReplyList: List<UploadFile>,
    var subjectPictureList: List<UploadFile>,
    var auxiliaryPictureList: List<UploadFile>,
    var storagePictureList: List<UploadFile>,
    var publicPictureList: List<UploadFile>,
    var protectPictureList: List<UploadFile>,
    var emergencyList: List<UploadFile>,
    var blowDownList: List<UploadFile>,
    var contractList: List<UploadFile>,
    var otherAttachList: List<UploadFile>
) :Serializable
