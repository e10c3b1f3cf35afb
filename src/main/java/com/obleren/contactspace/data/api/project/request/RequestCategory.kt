/*
 * Name and code both default to empty, so it builds without arguments.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest

data class RequestCategory(
    var name: String = "",
    var code: String = "",

    ) : BaseRequest()
