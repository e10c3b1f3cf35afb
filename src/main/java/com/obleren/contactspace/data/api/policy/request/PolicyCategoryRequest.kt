/*
 * Body choosing which policy category tree to fetch; it carries no token.
 */
package com.obleren.contactspace.data.api.policy.request

import com.obleren.contactspace.data.api.BaseRequest

data class PolicyCategoryRequest(
    val type: Int
) : BaseRequest()
