/*
 * Request body whose type string is serialized alongside whatever BaseRequest contributes.
 */
package com.obleren.contactspace.data.api.main.request

import com.obleren.contactspace.data.api.BaseRequest

data class MainRequest(
    var  type: String
):BaseRequest()
