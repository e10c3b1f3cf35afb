/*
 * Serializable holder that wraps a list of upload files under data.
 */
package com.obleren.contactspace.data.api.environment.request

import java.io.Serializable

data class Wrapper(
    val data:List<UploadFile>
): Serializable
