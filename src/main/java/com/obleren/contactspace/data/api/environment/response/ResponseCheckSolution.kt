/*
 * A record id with its status string as the server returns it.
 */
package com.obleren.contactspace.data.api.environment.response

data class ResponseCheckSolution(
    var id: Int,
    var status: String
)
