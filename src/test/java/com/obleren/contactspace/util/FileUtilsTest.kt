/*
 * Tests FileUtils on names and sizes. getFileType gives the lower-cased text after the last dot of
 * the name, or null when there is no dot or nothing follows it. checkFileSize accepts a list of
 * upload files only while none is larger than 50 MB.
 */
package com.obleren.contactspace.util

import com.obleren.contactspace.data.api.project.request.UploadFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.io.RandomAccessFile

class FileUtilsTest {

    @Test
    fun fileTypeIsTheLowerCaseExtensionOfTheName() {
        assertEquals("pdf", FileUtils.getFileType("/sdcard/Download/report.v2.PDF"))
        assertEquals("docx", FileUtils.getFileType("plan.docx"))
        // The dot in the folder name does not count, so the extension comes only from the last
        // path segment.
        assertNull(FileUtils.getFileType("/sdcard/my.dir/README"))
        assertNull(FileUtils.getFileType("/sdcard/name."))
    }

    @Test
    fun aFileOver50MbFailsTheSizeCheck() {
        val small = File.createTempFile("small", ".pdf").apply { deleteOnExit() }
        val big = File.createTempFile("big", ".mp4").apply { deleteOnExit() }
        // setLength gives the file 52,428,801 bytes without writing data. That is one over 50 ×
        // 1024 × 1024 = 52,428,800, the size at which the limit file below still passes.
        RandomAccessFile(big, "rw").use { it.setLength(50L * 1024 * 1024 + 1) }
        val limit = File.createTempFile("limit", ".mp4").apply { deleteOnExit() }
        RandomAccessFile(limit, "rw").use { it.setLength(50L * 1024 * 1024) }

        assertTrue(FileUtils.checkFileSize(listOf(UploadFile(uriPath = small.path), UploadFile(uriPath = limit.path))))
        assertFalse(FileUtils.checkFileSize(listOf(UploadFile(uriPath = small.path), UploadFile(uriPath = big.path))))
    }
}
