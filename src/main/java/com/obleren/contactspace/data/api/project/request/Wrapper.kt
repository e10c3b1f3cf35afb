/*
 * Serializable wrapper around a list of UploadFile items, so the list can be passed as one
 * Serializable value.
 */
package com.obleren.contactspace.data.api.project.request

import java.io.Serializable

data class Wrapper(
    var data: List<UploadFile>
) : Serializable
