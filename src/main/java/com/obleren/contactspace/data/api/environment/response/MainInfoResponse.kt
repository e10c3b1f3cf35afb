package com.obleren.contactspace.data.api.environment.response

import com.obleren.contactspace.data.api.project.response.ProgressPage

/**
 * 主页Info
 */
data class MainInfoResponse(
    var currentProject: Project?,
    var progressPage: ProgressPage,
    var projectPage: ProjectPage,
    var publicProjectPage: PublicProjectPage?
)
