/*
 * Groups the uploaded files for an acceptance record into one list per attachment category,
 * covering report and reply documents, several kinds of pictures, contracts and other attachments.
 */
package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.project.request.UploadFile
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if UploadFile is also Serializable. The lists
 * are mutable, so callers can add files in place.
 */
data class AcceptanceInfo(
    var eiaReportList: MutableList<UploadFile>,
    var eiaReplyList: MutableList<UploadFile>,
    var subjectPictureList: MutableList<UploadFile>,
    var auxiliaryPictureList: MutableList<UploadFile>,
    var storagePictureList: MutableList<UploadFile>,
    var publicPictureList: MutableList<UploadFile>,
    var protectPictureList: MutableList<UploadFile>,
    var emergencyList: MutableList<UploadFile>,
    var blowDownList: MutableList<UploadFile>,
    var contractList: MutableList<UploadFile>,
    var otherAttachList: MutableList<UploadFile>
) :Serializable
