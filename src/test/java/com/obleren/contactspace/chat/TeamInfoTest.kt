/*
 * Exercises the team info screen for two project teams. Each team is written straight into the
 * test server's store, with cs1 as owner and cs2 as member, and linked to a project row. The first
 * test reaches the info card through the team chat's header and checks the team name, project name
 * and QR entry. It then invites two friends through the contact selector, removes cs2 by
 * long-press, and dismisses the team, which must delete the team and clear the project's teamId.
 * The second test opens the card directly for an eepProject team, removes cs2 the same way, and
 * checks that the team still exists. Dialogs are confirmed through clickText on the button text.
 */
package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.team.TeamService
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity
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
        // createTeam takes the project's id, so the project is inserted first and its teamId is
        // filled in afterwards.
        val team = store.createTeam("化工厂环评项目群", "cs1", listOf("cs2"), 1, 1, project.i("id"))
        project["teamId"] = team.s("teamId")
        // the technician and two who sign up after the IM log-in are the manager's friends
        val invited = listOf("13800009911" to "赵工", "13800009912" to "钱工").map { (phone, name) ->
            store.createUser(phone, "Friend1234").also { it["realName"] = name }.s("neteaseAccid")
        }
        // Each of the three adds cs1 directly, so the manager's client must count exactly three
        // friends. The two new users are not in the team and are the ones the selector is expected
        // to offer.
        for (phone in listOf(TestServer.TECHNICIAN, "13800009911", "13800009912"))
            imPostAs(phone, "friend/add", "account" to "cs1", "verify" to "DIRECT_ADD", "msg" to "")
        waitFor { NIMClient.getService(FriendService::class.java).friendAccounts.size == 3 }

        // the team chat's header opens the team's card
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The team chat is started from a bare host activity. Its btnInfo then starts the info
        // card, and each is caught with startNext from the activity that launched it.
        SessionHelper.startTeamSession(host, team.s("teamId"))
        val chat = startNext<TeamMessageActivity>(host)
        chat.findViewById<TextView>(R.id.btnInfo).performClick()
        val info = startNext<AdvancedTeamInfoActivity>(chat)
        // The team name and project name are filled in asynchronously, so both are polled.
        waitFor { info.findViewById<TextView>(R.id.team_name).text == "化工厂环评项目群" }
        waitFor { info.findViewById<View>(R.id.team_project_detail_layout).findViewById<TextView>(R.id.item_detail).text == "化工厂环评" }

        info.findViewById<View>(R.id.team_qr_layout).performClick()
        // The QR row only has to start TeamQRCodeActivity; that activity is not built.
        assertEquals(TeamQRCodeActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)

        val grid = info.findViewById<GridView>(R.id.team_member_grid_view)
        // At this point the grid shows the two members, cs1 and cs2.
        assertEquals(2, grid.adapter.count)

        // 邀请: the selector lists the friends not yet in the team, by name; the two picked join
        assertTrue(info.findViewById<View>(R.id.team_invite_layout).isShown)
        info.findViewById<View>(R.id.team_invite_layout).performClick()
        // The invite row starts the selector for a result on the info activity's shadow, and the
        // recorded intent is used to build it.
        val forResult = shadowOf(info).nextStartedActivityForResult
        val selector = Robolectric.buildActivity(ContactSelectActivity::class.java, forResult.intent).setup().get()
        val friends = selector.findViewById<ListView>(R.id.contactList)
        // The selector's adapter items must equal the two display names given at sign-up, so cs2,
        // already a member, is left out.
        assertEquals(setOf("赵工", "钱工"), (0 until friends.adapter.count).map { friends.adapter.getItem(it) }.toSet())
        friends.performItemClick(null, 0, 0)
        friends.performItemClick(null, 1, 0)
        selector.findViewById<Button>(R.id.btnConfirm).performClick()
        // Robolectric does not pass results between hand-built activities, so the selector's
        // result code and intent are delivered to the info screen manually, together with the
        // original request intent.
        shadowOf(info).receiveResult(forResult.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        // The store's member list must become the two original accounts plus both new accids. The
        // comparison uses sets, so order does not matter.
        waitFor { team.list("members").toSet() == setOf<Any>("cs1", "cs2") + invited }
        waitFor { grid.adapter.count == 4 }
        // The new members are expected at grid positions 2 and 3, after cs1 and cs2.
        assertEquals(setOf("赵工", "钱工"), (2..3).map { grid.adapter.getItem(it) }.toSet())
        // the invited see the team
        for (phone in listOf("13800009911", "13800009912")) {
            // Signing in as each invited user checks that the team reached that user's own client.
            // The manager is signed in again afterwards because the rest of the test acts as
            // owner.
            imLoginAs(phone)
            waitFor { NIMClient.getService(TeamService::class.java).queryTeamBlock(team.s("teamId")) != null }
        }
        imLoginAs(TestServer.MANAGER)

        // A long-press at grid position 1 targets cs2. Once confirmed, the store must keep cs1 and
        // the invited accounts, and the grid must drop to three.
        grid.onItemLongClickListener.onItemLongClick(grid, null, 1, 0)
        clickText(info, "确定")
        waitFor { team.list("members").toSet() == setOf<Any>("cs1") + invited }
        waitFor { grid.adapter.count == 3 }

        // The owner's exit button must carry the dismiss label. Clicking and confirming it must
        // remove the team from the store and finish the info screen.
        assertEquals("解散群聊", info.findViewById<Button>(R.id.exit_group).text)
        info.findViewById<Button>(R.id.exit_group).performClick()
        clickText(info, "确定")
        waitFor { store.team(team.s("teamId")) == null }
        waitFor { info.isFinishing }
        // The same project record read again must now hold an empty teamId.
        assertTrue(project.s("teamId").isEmpty())
    }

    @Test
    fun emergencyGroupOwnerRemovesAMemberAndTheGroupStays() {
        imLoginAs(TestServer.MANAGER)
        val store = TestServer.server.store
        val project = store.insert("eepProject", Rec.of("projectName", "储罐区应急预案", "managerUserId", 1, "techUserId", 2, "status", "30"))
        // An eepProject team created with different type arguments (3, 2) rather than 1, 1.
        val team = store.createTeam("储罐区应急预案项目群", "cs1", listOf("cs2"), 3, 2, project.i("id"))
        project["teamId"] = team.s("teamId")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the info card directly, without going through the team chat.
        AdvancedTeamInfoActivity.start(host, team.s("teamId"))
        val info = startNext<AdvancedTeamInfoActivity>(host)
        val grid = info.findViewById<GridView>(R.id.team_member_grid_view)
        waitFor { grid.adapter.count == 2 }
        grid.onItemLongClickListener.onItemLongClick(grid, null, 1, 0)
        clickText(info, "确定")
        // An exact list comparison, because only the owner cs1 should be left.
        waitFor { team.list("members") == listOf<Any>("cs1") }
        // Removing a member must not delete this team.
        assertTrue(store.team(team.s("teamId")) != null)
    }
}
