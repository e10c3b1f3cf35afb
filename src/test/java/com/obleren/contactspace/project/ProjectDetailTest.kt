/*
 * Drives the creator's side of ProjectDetailActivity for one EIA project and checks both the
 * screen and the stub server's store. On the first opening the screen shows the name and "待派单",
 * with the withdraw button visible and the project button gone. Withdrawing finishes the screen
 * and stores status "12". A second opening shows the withdrawn state, where the project button
 * reads "重新提交" and starts BudgetActivity with the id. Delete then finishes the screen and marks
 * the record deleted.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityProjectDetailBinding
import com.obleren.contactspace.ui.project.business.BudgetActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The creator sees the detail, withdraws the project, then finds delete and resubmit; delete removes it. */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailTest {

    /**
     * Each call builds a new activity carrying the id extra. The test reassigns a and b to the new
     * one, since the withdrawn screen has finished.
     */
    private fun open(id: String) = Robolectric.buildActivity(ProjectDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity::class.java).putExtra("id", id)).setup().get()

    @Test
    fun creatorWithdrawsResubmitsAndDeletes() {
        val store = TestServer.server.store
        signInNew("13900000028", "3")
        val id = publishEia("锅炉房环评")
        var a = open(id)
        var b = a.mBinding as ActivityProjectDetailBinding
        // The detail arrives after setup, and the name text stays empty until then, so the asserts
        // below wait on it.
        waitFor { b.tvProjectName.text.isNotEmpty() }

        assertEquals("锅炉房环评", b.tvProjectName.text.toString())
        assertEquals("待派单", b.tvState.text.toString())
        assertEquals(View.VISIBLE, b.btnWithdraw.visibility)
        assertEquals(View.GONE, b.btnProject.visibility)

        b.btnWithdraw.performClick()
        waitFor { a.isFinishing }
        // publishEia returns the id as a String while the store is looked up by Int, hence toInt.
        assertEquals("12", store.find("hpProject", id.toInt()).s("status"))

        a = open(id)
        b = a.mBinding as ActivityProjectDetailBinding
        waitFor { b.tvState.text.toString() == "已撤回" }
        assertEquals(View.VISIBLE, b.btnDelete.visibility)
        assertEquals("重新提交", b.btnProject.text.toString())
        b.btnProject.performClick()
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(BudgetActivity::class.java.name, edit.component!!.className)
        assertEquals(id, edit.getStringExtra("id"))

        b.btnDelete.performClick()
        waitFor { a.isFinishing }
        assertEquals("1", store.find("hpProject", id.toInt()).s("deleted"))
    }
}
