/*
 * Carries an access token, a project id, category, approval, investment, construction and area
 * fields, all as strings, plus one AttachInfo, in a single immutable BaseRequest.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.AttachInfo

data class RequestExplore(
    val accessToken: String,
    val id: String,
    val economyCategory: String,
    val projectCategory: String,
    val buildNature: String,
    val projectSituation: String,
    val approvalDepart: String,
    val approvalNumber: String,
    val totalInvest: String,
    val envInvest: String,
    val constructionDays: String,
    val constructionStatus: String,
    val coversArea: String,
    val attachInfo: AttachInfo
) : BaseRequest()
