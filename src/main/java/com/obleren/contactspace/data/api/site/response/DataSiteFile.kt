/*
 * File result for one record: its name and download URL.
 */
package com.obleren.contactspace.data.api.site.response

data class DataSiteFile(
    var fileName: String,
    var fileUrl: String
)
