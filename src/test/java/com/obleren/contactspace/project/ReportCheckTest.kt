/*
 * Has the supervisor return an uploaded EIA report, then checks what the technician sees. The
 * project is brought to the report stage by eiaWaitingForReport. A file record is saved straight
 * into the store and posted by the technician through uploadReport, and the manager then reaches
 * ReportCheckActivity from the detail's project button. Empty feedback is refused, while filled
 * feedback sets status "41" and reportOpinion. The technician's detail then shows the failure
 * state and passes the reason to the next screen.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityProjectDetailBinding
import com.obleren.contactspace.databinding.ActivityReportCheckBinding
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.manager.ReportCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The supervisor returns an uploaded report with feedback (none given is refused); the technician sees the failure and its reason. */
@RunWith(RobolectricTestRunner::class)
class ReportCheckTest {

    @Test
    fun managerReturnsReport() {
        val store = TestServer.server.store
        val id = eiaWaitingForReport("13900000033", "水泥厂环评")
        // Saved in the store under the technician's id, so only its id needs to go to
        // uploadReport. The call runs as the technician, who is still signed in after
        // eiaWaitingForReport.
        val file = store.saveFile(store.userByPhone(TestServer.TECHNICIAN).i("id"), "10", "r.pdf", byteArrayOf(1))
        api("hpProject/uploadReport", "projectId" to id, "fileList" to listOf(mapOf("id" to file.i("id"))))
        TestServer.loginAs(TestServer.MANAGER)

        val detail = open(ProjectDetailActivity::class.java, id)
        val db = detail.mBinding as ActivityProjectDetailBinding
        // The button's label depends on the signed-in role and on the loaded detail, so the test
        // waits for it before clicking.
        waitFor { db.btnProject.text.toString() == "审核报告" }
        db.btnProject.performClick()
        val start = shadowOf(detail).nextStartedActivity
        assertEquals(ReportCheckActivity::class.java.name, start.component!!.className)

        // Built from the intent the detail started, so it gets the project's extras.
        val a = Robolectric.buildActivity(ReportCheckActivity::class.java, start).setup().get()
        val b = a.mBinding as ActivityReportCheckBinding
        b.btnDegree.performClick()
        assertEquals("请填写审核反馈", ShadowToast.getTextOfLatestToast())
        b.etAdvice.setText("结论部分需补充监测数据")
        b.btnDegree.performClick()
        waitFor { a.isFinishing }
        val p = store.find("hpProject", id.toInt())
        assertEquals("41", p.s("status"))
        assertEquals("结论部分需补充监测数据", p.s("reportOpinion"))

        TestServer.loginAs(TestServer.TECHNICIAN)
        val again = open(ProjectDetailActivity::class.java, id)
        val ab = again.mBinding as ActivityProjectDetailBinding
        waitFor { ab.tvState.text.toString() == "报告审核失败" }
        assertEquals("上传报告", ab.btnProject.text.toString())
        ab.tvFailReason.performClick()
        // The reason is checked on the "reason" extra of the started intent, not on the screen it
        // would open.
        assertEquals("结论部分需补充监测数据", shadowOf(again).nextStartedActivity.getStringExtra("reason"))
    }
}
