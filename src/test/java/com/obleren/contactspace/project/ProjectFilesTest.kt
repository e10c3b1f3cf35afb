/*
 * Walks the material upload path: BudgetActivity's file list button, then MaterialListActivity's
 * first category, then FileListActivity. An empty upload is refused. Two files are then added
 * through FileBrowserActivity results, and the second, a spreadsheet, is renamed on disk and
 * removed before the upload, so only licence.pdf reaches the store. The list's result is fed back
 * to MaterialListActivity, and reopening the category shows the uploaded file, whose rename is
 * then checked on the stored record.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityBudgetBinding
import com.obleren.contactspace.databinding.ActivityFileListBinding
import com.obleren.contactspace.databinding.ActivityMaterialListBinding
import com.obleren.contactspace.ui.project.business.BudgetActivity
import com.obleren.contactspace.ui.project.environment.MaterialListActivity
import com.obleren.contactspace.ui.project.file.FileBrowserActivity
import com.obleren.contactspace.ui.project.file.FileListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A material category's file list uploads a picked file, then renames it; uploading an empty list is refused. */
@RunWith(RobolectricTestRunner::class)
class ProjectFilesTest {

    @Test
    fun uploadsAndRenamesMaterial() {
        val store = TestServer.server.store
        signInNew("13900000034", "3")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA) // the user allows storage and camera
        val budget = Robolectric.buildActivity(BudgetActivity::class.java).setup().get()
        (budget.mBinding as ActivityBudgetBinding).btnFileList.performClick()
        // Built from the very intent BudgetActivity started, so the material list gets the same
        // extras.
        val material = Robolectric.buildActivity(MaterialListActivity::class.java, shadowOf(budget).nextStartedActivity).setup().get()
        val mb = material.mBinding as ActivityMaterialListBinding
        mb.btnUpload1.performClick()
        val listIntent = shadowOf(material).nextStartedActivity
        assertEquals(FileListActivity::class.java.name, listIntent.component!!.className)

        // Passed through parceled so FileListActivity gets copies of the extras, as on a device,
        // instead of objects shared with MaterialListActivity.
        val a = Robolectric.buildActivity(FileListActivity::class.java, parceled(listIntent)).setup().get()
        val b = a.mBinding as ActivityFileListBinding
        b.btnUploadFile.performClick()
        assertEquals("文件列表为空", ShadowToast.getTextOfLatestToast())
        b.btnAdd.performClick()
        clickText(a, "选择文件")
        val browse = shadowOf(a).nextStartedActivity
        assertEquals(FileBrowserActivity::class.java.name, browse.component!!.className)
        // The file has to exist on disk, because the browser result carries only its path under
        // EXTRA_DATA_PATH.
        val licence = File(System.getProperty("java.io.tmpdir"), "licence.pdf").apply { writeText("%PDF-1.4 licence") }
        // Delivers RESULT_OK as if FileBrowserActivity had returned, which adds licence.pdf as row
        // 0.
        shadowOf(a).receiveResult(browse, Activity.RESULT_OK, Intent().putStringArrayListExtra("EXTRA_DATA_PATH", arrayListOf(licence.path)))

        // a picked spreadsheet renamed before the upload keeps its own extension; then it is taken off the list
        val sheet = File(java.nio.file.Files.createTempDirectory("picked").toFile(), "budget.xlsx").apply { writeText("sheet") }
        b.btnAdd.performClick()
        clickText(a, "选择文件")
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("EXTRA_DATA_PATH", arrayListOf(sheet.path)))
        // A lambda rather than a value, so each call looks the row's button up again after the
        // rename. Position 1 is the sheet because licence.pdf was added first.
        val sheetRow = { recyclerIn(b.recyclerView)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btnFileDel) }
        sheetRow().performClick()
        clickText(a, "重命名")
        a.window.decorView.findViewById<EditText>(R.id.etRename).setText("预算")
        a.window.decorView.findViewById<android.view.View>(R.id.btnConfirm).performClick()
        // The rename acts on the file itself: the new name 预算 takes the old extension, giving
        // 预算.xlsx in the same folder.
        assertTrue(File(sheet.parent, "预算.xlsx").exists())
        sheetRow().performClick()
        // Deleting the sheet leaves licence.pdf as the only file for the upload.
        clickText(a, "删除")

        b.btnUploadFile.performClick()
        waitFor { a.isFinishing }

        // The same store record is kept so the later rename can be read from it.
        val uploaded = store.first("file") { it.s("originalName") == "licence.pdf" }!!

        // Hands FileListActivity's result to the material list as the answer to listIntent, so the
        // category holds the uploaded file when it is opened again.
        shadowOf(material).receiveResult(listIntent, Activity.RESULT_OK, parceled(shadowOf(a).resultIntent))
        mb.btnUpload1.performClick()
        val again = Robolectric.buildActivity(FileListActivity::class.java, parceled(shadowOf(material).nextStartedActivity)).setup().get()

        // Row 0 is the uploaded licence.pdf, the only file in the category.
        val row = recyclerIn((again.mBinding as ActivityFileListBinding).recyclerView)!!.findViewHolderForAdapterPosition(0)!!
        row.itemView.findViewById<android.view.View>(R.id.btnFileDel).performClick()
        clickText(again, "重命名")
        again.window.decorView.findViewById<EditText>(R.id.etRename).setText("营业执照")
        again.window.decorView.findViewById<android.view.View>(R.id.btnConfirm).performClick()
        // The rename goes through the server, so the test waits on the stored record's name.
        waitFor { uploaded.s("originalName") != "licence.pdf" }
        // Only the part before the first dot is compared, so the assert holds whether or not the
        // stored name keeps an extension.
        assertEquals("营业执照", uploaded.s("originalName").substringBefore("."))
    }
}
