package com.obleren.contactspace.data.api.environment.response

/**
 * 主页Info
 */
data class MainInfoResponse(
    var currentProject: Project?,
    var progressPage: ProgressPage,
    var projectPage: ProjectPage,
    var publicProjectPage: PublicProjectPage?
)
