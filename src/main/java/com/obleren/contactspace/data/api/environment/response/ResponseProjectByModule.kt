/*
 * Carries a mutable list of Project records alongside integer counters and a searchCount flag.
 */
package com.obleren.contactspace.data.api.environment.response

class ResponseProjectByModule(
    var current: Int,
    var pages: Int,
    var records: MutableList<Project>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int,
)
