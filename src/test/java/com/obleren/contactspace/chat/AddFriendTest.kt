package com.obleren.contactspace.chat

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.contact.activity.AddFriendActivity
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.chat.team.activity.AdvancedTeamJoinActivity
import com.obleren.contactspace.uikit.business.session.activity.TeamMessageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddFriendTest {

    @Test
    fun friendIsFoundByPhoneAndAskedAndAScannedTeamIsJoined() {
        imLoginAs(TestServer.MANAGER)
        val store = TestServer.server.store
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        AddFriendActivity.start(host)
        val search = startNext<AddFriendActivity>(host)
        search.findViewById<EditText>(R.id.etSearchFriend).setText("13900000000")
        search.findViewById<Button>(R.id.btnSearch).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "未找到该用户" }

        search.findViewById<EditText>(R.id.etSearchFriend).setText(TestServer.TECHNICIAN)
        search.findViewById<Button>(R.id.btnSearch).performClick()
        waitFor { org.robolectric.Shadows.shadowOf(search).peekNextStartedActivity() != null }
        val card = startNext<PersonInfoActivity>(search)
        val add = card.findViewById<Button>(R.id.btnFriend)
        waitFor { add.text == "添加好友" && card.findViewById<TextView>(R.id.tvPhone).text == TestServer.TECHNICIAN }
        add.performClick()
        waitFor { store.table("imSys").any { it.s("accid") == "cs2" && it.s("from") == "cs1" && it.s("event") == "RECV_ADD_FRIEND_VERIFY_REQUEST" } }
        waitFor { ShadowToast.getTextOfLatestToast() == "好友请求已发送" }

        // a scanned team code of a team the user is not in: the join screen
        imPostAs(TestServer.TECHNICIAN, "team/create", "Name" to "巡检群", "type" to "Advanced", "members" to listOf<String>())
        val team = store.table("team").first { it.s("name") == "巡检群" }
        AdvancedTeamJoinActivity.start(host, team.s("teamId"))
        val join = startNext<AdvancedTeamJoinActivity>(host)
        waitFor { join.findViewById<TextView>(R.id.team_name).text == "巡检群" }
        join.findViewById<Button>(R.id.apply_join).performClick()
        waitFor { team.list("members").contains("cs1") }
        waitFor { org.robolectric.Shadows.shadowOf(join).peekNextStartedActivity() != null }
        startNext<TeamMessageActivity>(join)
        assertTrue(join.isFinishing)
    }
}
