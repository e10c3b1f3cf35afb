/*
 * Bundles an access token, project id, two category strings and attached acceptance info into one
 * request whose val fields are fixed at construction.
 */
package com.obleren.contactspace.data.api.project.request.acceptance

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.AcceptanceInfo

data class RequestAcceptanceExplore(
    val accessToken:String,
    val projectId:String,
    val economyCategory:String,
    val projectCategory:String,
    val attachInfo: AcceptanceInfo
): BaseRequest()
