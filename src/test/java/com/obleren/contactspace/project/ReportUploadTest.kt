/*
 * The technician uploads a report. eiaWaitingForReport leaves the technician signed in on a
 * surveyed project, whose detail button reads "上传报告" and starts FileUploadActivity. Uploading with
 * no file is refused. A temporary PDF is then returned from FileBrowserActivity by path, and
 * uploading it finishes the screen. The store must then hold status "50" with one report id, and
 * the latest toast must be the success message.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityFileUploadBinding
import com.obleren.contactspace.databinding.ActivityProjectDetailBinding
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.file.FileBrowserActivity
import com.obleren.contactspace.ui.project.file.FileUploadActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The technician picks a report file and uploads it from the detail; submitting nothing is refused. */
@RunWith(RobolectricTestRunner::class)
class ReportUploadTest {

    @Test
    fun technicianUploadsReport() {
        val store = TestServer.server.store
        val id = eiaWaitingForReport("13900000032", "陶瓷厂环评")
        val detail = open(ProjectDetailActivity::class.java, id)
        val db = detail.mBinding as ActivityProjectDetailBinding
        // The label is set only after the detail loads, so the click waits for it.
        waitFor { db.btnProject.text.toString() == "上传报告" }
        db.btnProject.performClick()
        val start = shadowOf(detail).nextStartedActivity
        assertEquals(FileUploadActivity::class.java.name, start.component!!.className)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA) // the user allows storage and camera
        // Built from the detail's intent, so the upload screen gets the project's extras.
        val a = Robolectric.buildActivity(FileUploadActivity::class.java, start).setup().get()
        val b = a.mBinding as ActivityFileUploadBinding
        b.btnUploadReport.performClick()
        assertEquals("请先添加报告", ShadowToast.getTextOfLatestToast())
        b.btnAdd.performClick()
        clickText(a, "选择文件")
        val browse = shadowOf(a).nextStartedActivity
        assertEquals(FileBrowserActivity::class.java.name, browse.component!!.className)
        // createTempFile picks a unique name, and the file has content because the browser result
        // passes only its path.
        val report = File.createTempFile("report", ".pdf").apply { writeText("%PDF-1.4 report") }
        shadowOf(a).receiveResult(browse, Activity.RESULT_OK, Intent().putStringArrayListExtra("EXTRA_DATA_PATH", arrayListOf(report.path)))
        // The report is now the only picked file, so this upload goes to the server instead of the
        // toast.
        b.btnUploadReport.performClick()
        waitFor { a.isFinishing }

        val p = store.find("hpProject", id.toInt())
        assertEquals("50", p.s("status"))
        // Exactly one entry, as exactly one file was picked.
        assertEquals(1, p.list("reportIds").size)
        assertEquals("报告上传成功", ShadowToast.getTextOfLatestToast())
    }
}
