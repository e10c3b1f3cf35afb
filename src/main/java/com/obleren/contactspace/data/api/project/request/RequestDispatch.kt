/*
 * Bundles an access token and project id with report type, dates, review flag, plan and tech
 * fields.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * Dates and payment stay plain strings; nothing here checks their format.
 */
data class RequestDispatch(
    var accessToken:String,
    var projectId:String,
    var reportType:String,
    var startDate:String,
    var endDate:String,
    var expertReview:Boolean,
    var projectPlan:String,
    var techUserId:String,
    var techPayment:String

):BaseRequest()
