/*
 * Bundles one HpProjectVo with lists of ProgressItem, UploadFile and ReportTask plus a SurveyData,
 * all held as non-null mutable properties.
 */
package com.obleren.contactspace.data.api.environment.response

import com.obleren.contactspace.data.api.environment.request.UploadFile

data class ProjectDetailResponse(
    var hpProgressList: List<ProgressItem>,
    var hpProjectVo: HpProjectVo,
    var reportFileList: List<UploadFile>,
    var reportTaskList: List<ReportTask>,
    var surveyData: SurveyData
)
