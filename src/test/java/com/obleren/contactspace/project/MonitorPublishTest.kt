/*
 * Exercises the business user's monitoring-project form. An empty submit is refused first; then
 * the fields are typed, and the address, scheme, company and dates are filled through results and
 * dialogs, after which the stored ets/project row is checked. Each launched screen's intent is
 * taken with nextStartedActivity and answered with receiveResult, so the form's result handling
 * runs without building those screens. The second test drives the materials list alone, returns an
 * empty file list from the file screen, and expects the submit to be refused.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.api.project.request.Wrapper
import com.obleren.contactspace.databinding.ActivityEnvironmentMonitorBinding
import com.obleren.contactspace.entity.MonitorInfo
import com.obleren.contactspace.ui.environment_monitor.activity.EnvironmentMaterialsListActivity
import com.obleren.contactspace.ui.environment_monitor.activity.EnvironmentMonitorActivity
import com.obleren.contactspace.ui.environment_monitor.activity.MonitorCompanySelectActivity
import com.obleren.contactspace.ui.project.environment.ChooseLocationActivity
import com.obleren.contactspace.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A business user publishes a monitoring project (scheme from the H5 editor, company, location, dates); an empty builder is refused. */
@RunWith(RobolectricTestRunner::class)
class MonitorPublishTest {

    /**
     * Closes the latest dialog with its btnSubmit button, then runs the main looper's pending work
     * so the chosen date is applied before the next step.
     */
    private fun pickDate() {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun businessUserPublishesMonitoring() {
        val store = TestServer.server.store
        val biz = signInNew("13900000026", "3")
        val a = Robolectric.buildActivity(EnvironmentMonitorActivity::class.java).setup().get()
        val b = a.mBinding as ActivityEnvironmentMonitorBinding
        b.btnSubmitProject.performClick()
        // With every field empty, the refusal names the building unit.
        assertEquals("建设单位不能为空", ShadowToast.getTextOfLatestToast())

        b.etUnitName.setText("某电子有限公司")
        b.etProjectName.setText("厂界噪声监测")
        b.etContact.setText("李四")
        b.etPhoneNum.setText("13912345678")
        b.tvAddress.performClick()
        val loc = shadowOf(a).nextStartedActivity
        assertEquals(ChooseLocationActivity::class.java.name, loc.component!!.className)
        // Address, longitude and latitude come back as if they were chosen on the location screen.
        shadowOf(a).receiveResult(loc, Activity.RESULT_OK, Intent().putExtra("address", "园区2号").putExtra("longitude", 120.6).putExtra("latitude", 31.3))
        b.tvScheme.performClick()
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The scheme holds one item whose totalAmount 800.0 equals 1 day × 2 times × 4 points ×
        // 100.0.
        shadowOf(a).receiveResult(web, Activity.RESULT_OK, Intent().putExtra("scheme",
            """{"testRemark":"昼夜各一次","testItemList":[{"category":"噪声","itemName":"厂界噪声","testDays":1,"testFrequency":2,"testPoints":4,"testPrice":100.0,"totalAmount":800.0}]}"""))
        b.tvMonitorName.performClick()
        val company = shadowOf(a).nextStartedActivity
        assertEquals(MonitorCompanySelectActivity::class.java.name, company.component!!.className)
        // Uses the first seeded testCompany; first throws if the store has none.
        val firm = store.table("testCompany").first()
        shadowOf(a).receiveResult(company, Activity.RESULT_OK, Intent().putExtra("id", firm.i("id")).putExtra("name", firm.s("companyName")))
        b.tvStartTime.performClick(); pickDate()
        b.tvEndTime.performClick(); pickDate()
        b.btnSubmitProject.performClick()
        // The activity finishes only after a successful submit, and the store is read after that.
        waitFor { a.isFinishing }

        // The row is looked up by name; the !! fails the test if no such row was written.
        val p = store.first("ets/project") { it.s("projectName") == "厂界噪声监测" }!!
        assertEquals("10", p.s("status"))
        assertEquals(biz.i("id"), p.i("createUser"))
        assertEquals(firm.i("id"), p.i("testCompanyId"))
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun attachmentsAllRemovedInTheFileListAreNotReturned() {
        // The activity starts with one attachment already in place.
        val kept = MonitorInfo(mutableListOf(UploadFile(fileUrl = "http://localhost/plan.pdf", originalName = "plan.pdf", fileType = "pdf")))
        val open = Intent().putExtra(EnvironmentMaterialsListActivity.PROJECT_ID, "").putExtra(EnvironmentMaterialsListActivity.ATTACHMENT_INFO, kept)
        val a = Robolectric.buildActivity(EnvironmentMaterialsListActivity::class.java, open).setup().get()
        a.findViewById<android.view.View>(R.id.tv_materials_list).performClick()
        // The file screen returns an empty list, so the one attachment given at start is dropped
        // rather than kept.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("fileList", Wrapper(mutableListOf())))
        a.findViewById<android.view.View>(R.id.btn_submit_project).performClick()
        // The submit is refused because no file remains.
        assertEquals("请先选择文件", ShadowToast.getTextOfLatestToast())
    }
}
