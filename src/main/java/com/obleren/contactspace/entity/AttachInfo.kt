package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.project.request.UploadFile
import java.io.Serializable

/**
 * 附件
 * @property businessLicenceList MutableList<UploadFile>
 * @property certRecordList MutableList<UploadFile>
 * @property livePictureList MutableList<UploadFile>
 * @property feasibilityList MutableList<UploadFile>
 * @property landCertList MutableList<UploadFile>
 * @property contractList MutableList<UploadFile>
 * @property factoryDistList MutableList<UploadFile>
 * @property otherAttachList MutableList<UploadFile>
 * @constructor
 */
data class AttachInfo(
    var businessLicenceList:MutableList<UploadFile>,
    var certRecordList:MutableList<UploadFile>,
    var livePictureList:MutableList<UploadFile>,
    var feasibilityList:MutableList<UploadFile>,
    var landCertList:MutableList<UploadFile>,
    var contractList:MutableList<UploadFile>,
    var factoryDistList:MutableList<UploadFile>,
    var otherAttachList:MutableList<UploadFile>,
):Serializable
