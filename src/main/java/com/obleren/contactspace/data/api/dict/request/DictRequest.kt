/*
 * Names the dictionary type whose entries DictApi.dict returns.
 */
package com.obleren.contactspace.data.api.dict.request

import com.obleren.contactspace.data.api.BaseRequest

data class DictRequest(
    val type: String
) : BaseRequest()
