/*
 * Detail and file request body: access token plus record id.
 */
package com.obleren.contactspace.data.api.site.request

import com.obleren.contactspace.data.api.BaseRequest

data class DataDetailRequest(val accessToken: String, val id: Int) : BaseRequest()
