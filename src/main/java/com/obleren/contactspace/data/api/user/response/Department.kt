/*
 * Serializable department tree node; children holds nested departments of the same type, to any
 * depth.
 */
package com.obleren.contactspace.data.api.user.response

import java.io.Serializable

data class Department(
    var id: Int,
    var deptName: String,
    var children: List<Department>
) : Serializable
