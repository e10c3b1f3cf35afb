/*
 * Java-serializable holder for a mutable list of uploaded file attachments.
 */
package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.project.request.UploadFile
import java.io.Serializable

data class MonitorInfo(
        /**
         * 测试附件
         */
        var otherAttachList: MutableList<UploadFile>

) : Serializable
