package com.obleren.contactspace.util

import android.content.Context
import com.obleren.contactspace.data.api.project.request.UploadFile
import java.io.File
import java.util.Locale

object FileUtils {

    /**
     * 单个文件大小上限 50 MB.
     */
    private const val MAX_FILE_SIZE = 50L * 1024 * 1024

    /**
     * False when any local file of the list is larger than 50 MB. The size is read from disk.
     */
    @JvmStatic
    fun checkFileSize(files: List<UploadFile>): Boolean {
        return files.none { File(it.uriPath).length() > MAX_FILE_SIZE }
    }

    /**
     * 文件后缀 in lower case ("pdf", "docx"), or null when the file name has none.
     */
    @JvmStatic
    fun getFileType(path: String): String? {
        val name = path.substring(path.lastIndexOf('/') + 1)
        val dot = name.lastIndexOf('.')
        if (dot < 0 || dot == name.length - 1) {
            return null
        }
        return name.substring(dot + 1).lowercase(Locale.getDefault())
    }

    /**
     * 文件预览的临时目录 in the app's cache, created when missing.
     */
    @JvmStatic
    fun createCachePath(context: Context): String {
        val dir = File(context.cacheDir, "TbsReaderTemp")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }
}
