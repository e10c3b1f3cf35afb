/*
 * Request body selecting one video by id, empty by default.
 */
package com.obleren.contactspace.data.api.learn.request

import com.obleren.contactspace.data.api.BaseRequest

data class OnlineLearnDetailRequest(
    val id: String = ""
) : BaseRequest()
