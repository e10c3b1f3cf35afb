/*
 * Checks that a technician finds the group of a dispatched EIA project in ProjectTeamActivity, and
 * that tapping it opens TeamMessageActivity. eiaWaitingForReport prepares the project, and the
 * group id is read from the stored project's teamId. The technician is then signed in to the IM
 * SDK before the screen is built.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.imLoginAs
import com.obleren.contactspace.databinding.ActivityProjectTeamBinding
import com.obleren.contactspace.ui.project.chat.ProjectTeamActivity
import com.obleren.contactspace.uikit.business.session.activity.TeamMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project group made at dispatch is among the technician's project groups and opens its team chat. */
@RunWith(RobolectricTestRunner::class)
class ProjectTeamTest {

    @Test
    fun technicianOpensProjectGroup() {
        val store = TestServer.server.store
        val id = eiaWaitingForReport("13900000035", "造纸厂环评")
        val teamId = store.find("hpProject", id.toInt()).s("teamId")
        imLoginAs(TestServer.TECHNICIAN)
        // The screen is built only once the NIM team service returns the group for teamId, so the
        // list can hold it.
        waitFor {
            com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.team.TeamService::class.java).queryTeamBlock(teamId) != null
        }

        val a = Robolectric.buildActivity(ProjectTeamActivity::class.java).setup().get()
        val b = a.mBinding as ActivityProjectTeamBinding
        val adapter = b.recyclerView.adapter as com.obleren.contactspace.ui.project.chat.adapter.ProjectTeamAdapter
        // Compared against the adapter's own data size rather than a fixed count, so other groups
        // of the seed technician do not change the outcome.
        assertEquals("${adapter.data.size}个群组", b.tvTeamNumber.text.toString())
        // The row is chosen by team id, not by position, for the same reason.
        tapRow(a, adapter.data.indexOfFirst { it.id == teamId }, b.recyclerView)
        val chat = shadowOf(a).nextStartedActivity
        assertEquals(TeamMessageActivity::class.java.name, chat.component!!.className)
    }
}
