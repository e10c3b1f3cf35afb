/*
 * Bundles one Project with its list of ProgressItem entries and its UploadFile report files.
 */
package com.obleren.contactspace.data.api.project.response

import com.obleren.contactspace.data.api.project.request.UploadFile

data class ProjectDetailResponse(
    var hpProgressList: List<ProgressItem>,
    var hpProjectVo: Project,
    var reportFileList: List<UploadFile>
)
