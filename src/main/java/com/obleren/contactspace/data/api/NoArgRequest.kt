/*
 * Body for endpoints that need only an access token, which is empty by default.
 */
package com.obleren.contactspace.data.api

data class NoArgRequest(
    val accessToken: String = ""
) : BaseRequest()
