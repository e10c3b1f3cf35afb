package com.obleren.contactspace.data.api.project.response

import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.entity.EnvironmentInitiateTestItem
import java.io.Serializable

/**
 * 环境监测项目详情
 */
data class EnvironmentMonitorProjectDetailResponse(
    var hpProgressList: List<ProgressItem>,
    var hpProjectVo: EnvironmentMonitorProject,
    var reportFileList: List<UploadFile>,
    var testItemList: List<EnvironmentInitiateTestItem>
) : Serializable
