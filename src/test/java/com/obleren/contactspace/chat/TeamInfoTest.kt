package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.TextView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.uikit.business.session.activity.TeamMessageActivity
import com.obleren.contactspace.uikit.business.team.activity.AdvancedTeamInfoActivity
import com.obleren.contactspace.uikit.business.team.activity.TeamQRCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamInfoTest {

    @Test
    fun projectGroupOwnerRemovesAMemberAndDismissesTheGroup() {
        imLoginAs(TestServer.MANAGER)
        val store = TestServer.server.store
        val project = store.insert("hpProject", Rec.of("projectName", "化工厂环评", "managerUserId", 1, "techUserId", 2, "status", "30"))
        val team = store.createTeam("化工厂环评项目群", "cs1", listOf("cs2"), 1, 1, project.i("id"))
        project["teamId"] = team.s("teamId")

        // the team chat's header opens the team's card
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SessionHelper.startTeamSession(host, team.s("teamId"))
        val chat = startNext<TeamMessageActivity>(host)
        chat.findViewById<TextView>(R.id.btnInfo).performClick()
        val info = startNext<AdvancedTeamInfoActivity>(chat)
        waitFor { info.findViewById<TextView>(R.id.team_name).text == "化工厂环评项目群" }
        waitFor { info.findViewById<View>(R.id.team_project_detail_layout).findViewById<TextView>(R.id.item_detail).text == "化工厂环评" }

        info.findViewById<View>(R.id.team_qr_layout).performClick()
        assertEquals(TeamQRCodeActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)

        val grid = info.findViewById<GridView>(R.id.team_member_grid_view)
        assertEquals(2, grid.adapter.count)
        grid.onItemLongClickListener.onItemLongClick(grid, null, 1, 0)
        clickText(info, "确定")
        waitFor { team.list("members") == listOf<Any>("cs1") }
        waitFor { grid.adapter.count == 1 }

        assertEquals("解散群聊", info.findViewById<Button>(R.id.exit_group).text)
        info.findViewById<Button>(R.id.exit_group).performClick()
        clickText(info, "确定")
        waitFor { store.team(team.s("teamId")) == null }
        waitFor { info.isFinishing }
        assertTrue(project.s("teamId").isEmpty())
    }
}
