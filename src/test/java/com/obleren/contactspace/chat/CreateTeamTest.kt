/*
 * Drives advanced-team creation end to end under Robolectric. The manager signs in as cs1, and the
 * technician (cs2) adds cs1 as a friend through the test server. The contact selector, opened for
 * request code 2, then offers that single friend. The selector's result list goes to
 * TeamCreateHelper, and the team chat it starts is built by hand. The server's last team row must
 * hold both accounts as an Advanced team. Finally, a message posted by the technician must reach
 * the chat list, and a message typed and sent in the chat must be stored on the server addressed
 * to the team.
 */
package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.team.TeamCreateHelper
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity
import com.obleren.contactspace.uikit.business.session.activity.TeamMessageActivity
import com.obleren.contactspace.uikit.business.team.helper.TeamHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateTeamTest {

    @Test
    fun advancedTeamIsCreatedWithTheChosenFriendAndChatsAsATeam() {
        imLoginAs(TestServer.MANAGER)
        imPostAs(TestServer.TECHNICIAN, "friend/add", "account" to "cs1", "verify" to "DIRECT_ADD", "msg" to "")
        // The manager's own client must see cs2 as a friend before the selector is opened, because
        // the selector is expected to show exactly one contact row.
        waitFor { NIMClient.getService(FriendService::class.java).isMyFriend("cs2") }
        val store = TestServer.server.store

        // "发起群聊" → "创建高级群": the selector, its result goes back to the host (MainActivity, request code 2)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NimUIKit.startContactSelector(host, TeamHelper.getCreateContactSelectOption(null, 50), 2)
        // Robolectric records the for-result start on the host's shadow instead of launching it,
        // so the selector is built by hand from the recorded intent.
        val forResult = shadowOf(host).nextStartedActivityForResult
        assertEquals(2, forResult.requestCode)
        val selector = Robolectric.buildActivity(ContactSelectActivity::class.java, forResult.intent).setup().get()
        val list = selector.findViewById<ListView>(R.id.contactList)
        assertEquals(1, list.adapter.count)
        // Clicking position 0 with a null view picks the only contact. Confirming must then finish
        // with RESULT_OK and the picked accounts under "RESULT_DATA", which are passed on to the
        // team creation.
        list.performItemClick(null, 0, 0)
        selector.findViewById<Button>(R.id.btnConfirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(selector).resultCode)
        TeamCreateHelper.createAdvancedTeam(host, shadowOf(selector).resultIntent.getStringArrayListExtra("RESULT_DATA"))

        val chat = startNext<TeamMessageActivity>(host)
        // The store's last team row is taken as the new team, so no other team may be created
        // between the helper call and this read.
        val team = store.table("team").last()
        assertEquals(listOf<Any>("cs1", "cs2"), team.list("members"))
        assertEquals("Advanced", team.s("type"))

        // the team chat: a member's message comes in, ours goes out
        imPostAs(TestServer.TECHNICIAN, "send", "uuid" to "g1", "sessionType" to "Team", "to" to team.s("teamId"), "type" to "text", "content" to "大家好")
        val messages = chat.findViewById<RecyclerView>(R.id.messageListView)
        // The incoming message is awaited before ours is sent, so a count of 1 refers to it alone.
        waitFor { messages.adapter!!.itemCount == 1 }
        chat.findViewById<EditText>(R.id.editTextMessage).setText("欢迎")
        chat.findViewById<Button>(R.id.buttonSendMessage).performClick()
        // This polls the server's imMsg table rather than the chat list, so it proves the message
        // left the client from cs1 with the team id as its target.
        waitFor { store.table("imMsg").any { it.s("from") == "cs1" && it.s("to") == team.s("teamId") && it.s("content") == "欢迎" } }
    }
}
