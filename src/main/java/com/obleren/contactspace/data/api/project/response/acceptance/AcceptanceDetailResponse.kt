/*
 * Groups one acceptance project with its list of progress items and its list of report files, all
 * reassignable through var properties.
 */
package com.obleren.contactspace.data.api.project.response.acceptance

import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.response.ProgressItem

data class AcceptanceDetailResponse(
    var hpProgressList: List<ProgressItem>,
    var hpProjectVo: AcceptanceProject,
    var reportFileList: List<UploadFile>
)
