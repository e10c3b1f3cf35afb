/*
 * Serializable holder for a single file path string.
 */
package com.obleren.contactspace.data.api.user.response

import java.io.Serializable

data class FilePath(
    var filePath: String
) : Serializable
