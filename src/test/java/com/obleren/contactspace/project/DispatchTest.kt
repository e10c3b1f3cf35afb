/*
 * Runs a full dispatch on the stub server. A newly signed-in user publishes an EIA project, and
 * the manager opens its detail, waits for the 派单 button and follows it to the dispatch form. The
 * form is submitted once while empty to get the report-type refusal. It is then filled through its
 * pickers, the technique switch, a technician result and a plan. Finally the stored hpProject is
 * checked for the new status, technician and plan.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.settle
import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityDispatchBinding
import com.obleren.contactspace.databinding.ActivityProjectDetailBinding
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.manager.DispatchActivity
import com.obleren.contactspace.ui.project.manager.TechniqueSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The supervisor dispatches a waiting EIA project to a technician from its detail; no report type is refused. */
@RunWith(RobolectricTestRunner::class)
class DispatchTest {

    @Test
    fun managerDispatchesToTechnician() {
        val store = TestServer.server.store
        signInNew("13900000030", "3")
        val id = publishEia("印染厂环评")
        TestServer.loginAs(TestServer.MANAGER)
        val detail = open(ProjectDetailActivity::class.java, id)
        val db = detail.mBinding as ActivityProjectDetailBinding
        // The button text is set only after the detail loads, so the tap waits until it reads 派单.
        waitFor { db.btnProject.text.toString() == "派单" }
        db.btnProject.performClick()
        val start = shadowOf(detail).nextStartedActivity
        assertEquals(DispatchActivity::class.java.name, start.component!!.className)

        val a = Robolectric.buildActivity(DispatchActivity::class.java, start).setup().get()
        val b = a.mBinding as ActivityDispatchBinding
        settle() // the report types arrive
        b.btnDispatch.performClick()
        // This first submit, before any picker is used, must stop at the report-type check.
        assertEquals("请选择报告类型", ShadowToast.getTextOfLatestToast())
        // Each of the three buttons opens a picker that confirmPicker closes, so report type and
        // both dates are set before the second submit.
        b.btnReportType.performClick(); confirmPicker()
        b.btnStartTime.performClick(); confirmPicker()
        b.btnEndTime.performClick(); confirmPicker()
        b.toggleTechnique.isChecked = true
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the switch animates
        b.btnTechnique.performClick()
        val pick = shadowOf(a).nextStartedActivity
        assertEquals(TechniqueSelectActivity::class.java.name, pick.component!!.className)
        // The selection screen is asked for users of role "2".
        assertEquals("2", pick.getStringExtra("userRole"))
        val tech = store.userByPhone(TestServer.TECHNICIAN)
        // receiveResult delivers the choice as if the selection screen had returned RESULT_OK with
        // the technician's id and a name.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("id", tech.i("id")).putExtra("name", "李工"))
        b.etPlan.setText("两周内完成现场踏勘")
        b.btnDispatch.performClick()
        // The form finishes only after a successful dispatch, and the store is read after that.
        waitFor { a.isFinishing }

        // id is the String from publishEia; toInt throws if it is not numeric.
        val p = store.find("hpProject", id.toInt())
        // Status "30" is the same value the grab test expects after a grab.
        assertEquals("30", p.s("status"))
        assertEquals(tech.i("id"), p.i("techUserId"))
        assertEquals("两周内完成现场踏勘", p.s("projectPlan"))
    }
}
