/*
 * Bundles an emergency project with its progress items and report files into one response object.
 */
package com.obleren.contactspace.data.api.project.response.emergency

import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.response.ProgressItem

/**
 * Equality and copy cover all three mutable, non-null properties.
 */
data class EmergencyDetailResponse(
    var hpProgressList: List<ProgressItem>,
    var hpProjectVo: EmergencyProject,
    var reportFileList:List<UploadFile>
)
