package com.obleren.contactspace.common

import android.os.Environment

object Constant {

    /** Server origin (ends in "/"), from system property contactspace.server; read on each use. */
    val BASE_URL: String get() = System.getProperty("contactspace.server", "http://localhost:8080/")

    /** Root directory the file browser scans. */
    val ROOT_PATH: String get() = Environment.getExternalStorageDirectory().absolutePath

    /** Directory downloaded files are saved to. */
    val localPath: String get() = "$ROOT_PATH/contactspace/download"

    /** Directory for cropped images and screenshots. */
    val BASE_IMG_PATH: String get() = "$ROOT_PATH/contactspace/image"

    /** Raw file extensions (as UploadFile takes them from the path) that may be uploaded. */
    val SUPPORT_FILE_TYPE = listOf(
        "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "zip",
        "jpg", "jpeg", "png", "mp3", "mp4"
    )
}
