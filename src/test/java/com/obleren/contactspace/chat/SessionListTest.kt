/*
 * Checks the chat tab after the app starts again. A P2P message posted to cs1 before the restart
 * must show as the only session, with an unread count of 1 reported through ReminderManager.
 * Opening the session must bring that count to 0 and show later messages live. Scanned codes are
 * then passed to the session fragment's onResult: a plain URL must only raise a toast, and a
 * "teamId=" code must open the join screen for that team. Last, the technician's app starts again,
 * and the consult screen's btnToMan must open a P2P chat with cs1 whose title is filled in at
 * once.
 */
package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.main.reminder.ReminderManager
import com.obleren.contactspace.chat.team.activity.AdvancedTeamJoinActivity
import com.obleren.contactspace.databinding.ActivityMainBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.chat.SessionListFragment
import com.obleren.contactspace.ui.consult.ConsultListActivity
import com.obleren.contactspace.uikit.business.session.activity.P2PMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SessionListTest {

    @Test
    fun afterARestartTheChatTabListsTheMessagesOpensTheChatAndReadsScannedCodes() {
        var unread = -1
        // Registered before the restart, so the count also covers the first sync after sign-in.
        // Only the reminder with id 0 is tracked, and -1 means it has not reported yet.
        ReminderManager.getInstance().registerUnreadNumChangedCallback { if (it.id == 0) unread = it.unread }
        // Posted while the app is signed out, so the message is waiting on the server when the app
        // signs in by itself.
        imPostAs(TestServer.TECHNICIAN, "send", "uuid" to "s1", "sessionType" to "P2P", "to" to "cs1", "type" to "text", "content" to "图纸已上传")

        // the app starts again with the log-in saved: it signs the IM in by itself
        val main = restartAs(TestServer.MANAGER)
        (main.mBinding as ActivityMainBinding).mainMenu.selectTab(1)
        // The fragment only gets a view after the tab switch takes effect, so it is polled for
        // rather than read at once.
        waitFor { main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_SESSION)?.view != null }
        val session = main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_SESSION) as SessionListFragment
        // Written as a lambda, so each call looks the RecyclerView up again in the fragment's
        // current view.
        val list = { session.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor { list()?.adapter?.itemCount == 1 && unread == 1 }
        // Robolectric lays nothing out by itself. Measuring and laying out at a fixed size creates
        // the child rows; without this, getChildAt(0) would find no row.
        list().measure(0, 0)
        list().layout(0, 0, 1080, 2000)
        val row = list().getChildAt(0)
        assertEquals("图纸已上传", row.findViewById<TextView>(R.id.tv_message).text)
        row.performClick()
        val chat = startNext<P2PMessageActivity>(main)
        // Opening the chat marks the session read, which brings the tracked reminder back to 0.
        waitFor { unread == 0 }
        imPostAs(TestServer.TECHNICIAN, "send", "uuid" to "s2", "sessionType" to "P2P", "to" to "cs1", "type" to "text", "content" to "报告已提交")
        // The count of two is the message already read plus the one just posted, which arrives
        // while the chat is open.
        waitFor { chat.findViewById<RecyclerView>(R.id.messageListView).adapter!!.itemCount == 2 }

        // the scanner's answer (request code 273) goes from the home screen to the chat tab
        session.onResult(Intent().putExtra("code", "https://example.com/?x=1"))
        // The first code has no "teamId=" part and must end in this toast. The next code is built
        // from a real team's id and must start the join screen instead.
        assertEquals("不能识别的二维码", ShadowToast.getTextOfLatestToast())
        // The team is created through the server by the technician with an empty members list, so
        // the store's last team row is this one.
        imPostAs(TestServer.TECHNICIAN, "team/create", "Name" to "验收群", "type" to "Advanced", "members" to listOf<String>())
        val team = TestServer.server.store.table("team").last()
        session.onResult(Intent().putExtra("code", "teamId=" + team.s("teamId")))
        // The join screen must receive exactly the scanned team id under "EXTRA_ID".
        assertEquals(team.s("teamId"), startNext<AdvancedTeamJoinActivity>(main).intent.getStringExtra("EXTRA_ID"))

        // the technician's app started again: 转人工 opens the chat with the customer service, named at once
        restartAs(TestServer.TECHNICIAN)
        // restartAs waits only for the sign-out; the home screen signs the IM in by itself, so
        // LOGINED is awaited before the consult screen is used.
        waitFor { NIMClient.getStatus() == StatusCode.LOGINED }
        val consult = Robolectric.buildActivity(ConsultListActivity::class.java).setup().get()
        consult.findViewById<View>(R.id.btnToMan).performClick()
        val service = startNext<P2PMessageActivity>(consult)
        // The chat must be opened for cs1 under "account", and its title must already show the
        // display name when the activity is built.
        assertEquals("cs1", service.intent.getStringExtra("account"))
        assertEquals("王经理", service.findViewById<TextView>(R.id.tvTitle).text)
    }
}
