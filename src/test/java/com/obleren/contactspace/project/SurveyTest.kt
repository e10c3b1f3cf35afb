/*
 * The technician's site survey. The project is published and dispatched through the API but not
 * surveyed, so the detail button reads "现场踏勘" and starts ExploreEnterActivity. Submitting before
 * an industry is chosen is refused. The economy and project types come back as picker results,
 * nature and declaration are picked from popups, figures are typed, and a site photo is uploaded
 * through MaterialListActivity's third category and FileListActivity. Submitting then finishes the
 * screen, storing status "40", the category, the investment and the photo in livePictureList.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.pickPictures
import com.obleren.contactspace.settle
import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityFileListBinding
import com.obleren.contactspace.databinding.ActivityMaterialListBinding
import com.obleren.contactspace.databinding.ActivityExploreEnterBinding
import com.obleren.contactspace.databinding.ActivityProjectDetailBinding
import com.obleren.contactspace.ui.project.business.EconomyTypeActivity
import com.obleren.contactspace.ui.project.business.ProjectTypeActivity
import com.obleren.contactspace.ui.project.environment.MaterialListActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.ui.project.technique.ExploreEnterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The assigned technician enters the EIA site survey from the detail; without an industry it is refused. */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {

    @Test
    fun technicianSubmitsSurvey() {
        val store = TestServer.server.store
        signInNew("13900000031", "3")
        val id = publishEia("焦化厂环评")
        TestServer.loginAs(TestServer.MANAGER)
        val tech = store.userByPhone(TestServer.TECHNICIAN)
        // The assignment runs as the manager, and the survey has to be entered by the assigned
        // technician, hence the sign-in switch after it.
        api("hpProject/assignTask", "projectId" to id, "reportType" to "1", "startDate" to "2026-12-20", "endDate" to "2027-01-20",
            "expertReview" to false, "projectPlan" to "踏勘", "techUserId" to tech.i("id").toString(), "techPayment" to "")
        TestServer.loginAs(TestServer.TECHNICIAN)

        val detail = open(ProjectDetailActivity::class.java, id)
        val db = detail.mBinding as ActivityProjectDetailBinding
        // The label depends on the role and the loaded state, so the click waits for it.
        waitFor { db.btnProject.text.toString() == "现场踏勘" }
        db.btnProject.performClick()
        val start = shadowOf(detail).nextStartedActivity
        assertEquals(ExploreEnterActivity::class.java.name, start.component!!.className)

        val a = Robolectric.buildActivity(ExploreEnterActivity::class.java, start).setup().get()
        val b = a.mBinding as ActivityExploreEnterBinding
        settle() // the dictionaries arrive
        b.btnExplore.performClick()
        // The dictionaries have arrived but no industry is chosen yet, so submit must stop at this
        // toast.
        assertEquals("请选择国民经济行业类别", ShadowToast.getTextOfLatestToast())
        b.tvEconomic.performClick()
        val economy = shadowOf(a).nextStartedActivity
        assertEquals(EconomyTypeActivity::class.java.name, economy.component!!.className)
        // The injected id "C26" is the value the store must later hold as economyCategory.
        shadowOf(a).receiveResult(economy, Activity.RESULT_OK, Intent().putExtra("economyTypeId", "C26").putExtra("economyTypeName", "化学原料"))
        b.tvBuildType.performClick()
        val type = shadowOf(a).nextStartedActivity
        assertEquals(ProjectTypeActivity::class.java.name, type.component!!.className)
        shadowOf(a).receiveResult(type, Activity.RESULT_OK, Intent().putExtra("projectTypeId", "23").putExtra("projectTypeName", "化工"))
        // Each click opens a popup list, and tapRow then picks row 0 of the first RecyclerView
        // found under the window.
        b.tvBuildNature.performClick(); tapRow(a)
        b.tvDeclare.performClick(); tapRow(a)
        b.etTotalInvestment.setText("1000")
        b.etEnvironment.setText("100")
        b.etBuildTime.setText("90")
        b.etCoversArea.setText("5000")
        // 材料清单 → 现场照片: a picture from the photo picker, uploaded
        b.btnFileList.performClick()
        // Kept so the material list's result can be returned as the answer to this request at the
        // end.
        val files = shadowOf(a).nextStartedActivity
        val material = Robolectric.buildActivity(MaterialListActivity::class.java, parceled(files)).setup().get()
        val mb = material.mBinding as ActivityMaterialListBinding
        mb.btnUpload3.performClick()
        val listIntent = shadowOf(material).nextStartedActivity
        val list = Robolectric.buildActivity(FileListActivity::class.java, parceled(listIntent)).setup().get()
        val lb = list.mBinding as ActivityFileListBinding
        // pickPictures runs the block that opens the picture picker and returns the picked files;
        // single also requires exactly one.
        val picture = pickPictures(list) { lb.btnAdd.performClick(); clickText(list, "选择图片") }.single()
        lb.btnUploadFile.performClick()
        waitFor { list.isFinishing }
        // The file list's result goes through a Parcel to the material list, as it would between
        // screens on a device.
        shadowOf(material).receiveResult(listIntent, Activity.RESULT_OK, parceled(shadowOf(list).resultIntent))
        mb.btnSubmit.performClick()
        // After its submit, the material list's own result code and intent are handed to
        // ExploreEnterActivity as the answer to files.
        shadowOf(a).receiveResult(files, shadowOf(material).resultCode, parceled(shadowOf(material).resultIntent))
        b.btnExplore.performClick()
        waitFor { a.isFinishing }

        val p = store.find("hpProject", id.toInt())
        assertEquals("40", p.s("status"))
        assertEquals("C26", p.s("economyCategory"))
        // A tolerance of zero is enough, since the typed 1000 is stored as exactly 1000.0.
        assertEquals(1000.0, p.d("totalInvest"), 0.0)
        // livePictureList must hold exactly one entry: a map whose id points at the stored file
        // record.
        val live = p.rec("attachInfo")!!.list("livePictureList").single() as Map<*, *>
        // The stored original name must match the picked picture's file name, which ties the
        // uploaded record to this survey.
        assertEquals(picture.name, store.find("file", (live["id"] as Number).toInt()).s("originalName"))
    }
}
