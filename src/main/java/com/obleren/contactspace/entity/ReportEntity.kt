package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.environment.response.ReportTask

/*
* 是否完成
*/
data class ReportEntity(var isComplete: Boolean,var reportTask:ReportTask)
