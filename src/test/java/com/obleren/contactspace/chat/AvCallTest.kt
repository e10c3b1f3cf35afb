/*
 * Walks audio and video calls through AvCallActivity, using the call signals the test server keeps
 * in its imCall table. signal() waits for the next signal of a given event addressed to a given
 * account, then remembers the highest id it has read. Each call therefore consumes one signal, and
 * signals must be asked for in the order they are sent. pass() advances the main looper's clock,
 * which drives both the running-time label and the no-answer time-out. The test first calls the
 * technician (cs2) as the manager, then signs in as the technician and handles calls posted from
 * the manager's account.
 */
package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.friend.FriendService
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.main.activity.AvCallActivity
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.uikit.business.session.activity.P2PMessageActivity
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AvCallTest {
    private val store = TestServer.server.store

    /**
     * Highest imCall id already returned by signal. It starts at 0, so the first lookup takes any
     * matching row.
     */
    private var seen = 0

    /** the channel of the next call signal [event] that the server holds for [to] (what that side's client receives) */
    private fun signal(to: String, event: String): String {
        var next: Rec? = null
        waitFor("$event to $to") {
            // The row is assigned inside the lambda because waitFor only sees true or false; the
            // found row is read after the wait.
            next = store.first("imCall") { it.i("id") > seen && it.s("to") == to && it.s("event") == event }
            next != null
        }
        // Advancing seen past this row means a repeated event, such as the invite of a later call,
        // is found as a new row and not as this one.
        seen = next!!.i("id")
        return next!!.s("channelId")
    }

    /**
     * tvState holds the call's status line, and the checks compare it with exact texts.
     */
    private fun state(call: Activity) = call.findViewById<TextView>(R.id.tvState).text.toString()

    /** lets [seconds] of the app's clock pass (time-outs, the call's running time) */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun callReachesTheFriendWhoAnswersRejectsOrMissesItAndEitherSideHangsUp() {
        // the home screen sets the call kit up once the IM log-in succeeds
        TestServer.loginAs(TestServer.MANAGER)
        // Per the note above, MainActivity has to exist before imLoginAs completes; isFirstShow is
        // cleared so no agreement popup opens over it.
        SPUtil.isFirstShow = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        imLoginAs(TestServer.MANAGER)
        // A new user with no friendship to the manager; only its neteaseAccid is kept.
        val stranger = store.createUser("13800009999", "Pass123456").s("neteaseAccid")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // not a friend: no call
        SessionHelper.startP2PSession(host, stranger)
        val strangerChat = startNext<P2PMessageActivity>(host)
        // Child 2 of the actions row is the call action. For a non-friend it stops at a toast, and
        // no call screen opens.
        strangerChat.findViewById<LinearLayout>(R.id.actionsLayout).getChildAt(2).performClick()
        assertEquals("你们不是好友关系，不能视频通话", ShadowToast.getTextOfLatestToast())

        // DIRECT_ADD makes the two friends at once. Waiting until the SDK reports the friendship
        // keeps the next call attempt from being refused.
        imPostAs(TestServer.TECHNICIAN, "friend/add", "account" to "cs1", "verify" to "DIRECT_ADD", "msg" to "")
        waitFor { NIMClient.getService(FriendService::class.java).isMyFriend("cs2") }
        SessionHelper.startP2PSession(host, "cs2")
        val chat = startNext<P2PMessageActivity>(host)
        chat.findViewById<LinearLayout>(R.id.actionsLayout).getChildAt(2).performClick()
        // For a friend, the call action first offers a choice, and the video entry starts
        // AvCallActivity.
        clickText(chat, "视频通话")
        var call = startNext<AvCallActivity>(chat)
        // avStatus reads true once a call screen is up.
        assertTrue(MainApplication.avStatus)
        waitFor { call.findViewById<TextView>(R.id.tvName).text == UserInfoHelper.getUserName("cs2") }
        assertTrue(call.findViewById<TextView>(R.id.tvState).text.contains("视频"))
        // the invite reaches the friend; hung up before an answer, the friend is told
        var channel = signal("cs2", "invite")
        call.findViewById<Button>(R.id.btnHangUp).performClick()
        assertTrue(call.isFinishing)
        assertEquals(channel, signal("cs2", "hangup"))

        // answered: both in the call, with its running time, until the friend hangs up
        AvCallActivity.startCallOther(chat, ChannelType.AUDIO.value, "cs2")
        call = startNext(chat)
        assertEquals("正在等待对方接受语音通话…", state(call))
        channel = signal("cs2", "invite")
        // The accept is posted as the technician, addressed to cs1 on the invite's channel, as the
        // friend's client would send it.
        imPostAs(TestServer.TECHNICIAN, "call", "to" to "cs1", "channelId" to channel, "event" to "accept")
        waitFor { state(call) == "通话中" }
        // Stepping the clock one second at a time lets the per-second timer tick three times, so
        // the label reads 00:03.
        repeat(3) { pass(1) }
        assertEquals("00:03", call.findViewById<TextView>(R.id.tvTime).text.toString())
        imPostAs(TestServer.TECHNICIAN, "call", "to" to "cs1", "channelId" to channel, "event" to "hangup")
        // A remote hangup first shows the ended state. The screen finishes two seconds later, so
        // pass(2) comes before the isFinishing check.
        waitFor { state(call) == "对方已挂断" }
        pass(2)
        assertTrue(call.isFinishing)

        // rejected
        AvCallActivity.startCallOther(chat, ChannelType.VIDEO.value, "cs2")
        call = startNext(chat)
        imPostAs(TestServer.TECHNICIAN, "call", "to" to "cs1", "channelId" to signal("cs2", "invite"), "event" to "reject")
        waitFor { state(call) == "对方已拒绝" }
        pass(2)
        assertTrue(call.isFinishing)

        // no answer within the kit's time-out: the call ends on both sides
        AvCallActivity.startCallOther(chat, ChannelType.VIDEO.value, "cs2")
        call = startNext(chat)
        channel = signal("cs2", "invite")
        // At 29 seconds the call is still open. One more second reaches the kit's time-out at 30
        // seconds, which shows the no-answer state and sends a timeout on the invite's channel.
        pass(29)
        assertFalse(call.isFinishing)
        pass(1)
        assertEquals("对方无应答", state(call))
        assertEquals(channel, signal("cs2", "timeout"))

        // the other side: the friend signed in here; the manager's call opens the call screen with the manager's name
        imLoginAs(TestServer.TECHNICIAN)
        imPostAs(TestServer.MANAGER, "call", "to" to "cs2", "channelId" to "in-1", "event" to "invite", "channelType" to ChannelType.VIDEO.value)
        // No source activity is given, so startNext picks up the screen the incoming invite
        // opened.
        var incoming = startNext<AvCallActivity>()
        assertEquals(UserInfoHelper.getUserName("cs1"), incoming.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("邀请你视频通话", state(incoming))
        // An incoming call hides the hang-up button until it is answered, so answering and
        // rejecting go through the buttons' texts.
        assertEquals(View.GONE, incoming.findViewById<View>(R.id.btnHangUp).visibility)
        clickText(incoming, "接听")
        waitFor { state(incoming) == "通话中" }
        // Answering sends an accept back to cs1 on the invite's channel, and hanging up afterwards
        // sends a hangup on it.
        assertEquals("in-1", signal("cs1", "accept"))
        clickText(incoming, "挂断")
        assertTrue(incoming.isFinishing)
        assertEquals("in-1", signal("cs1", "hangup"))

        imPostAs(TestServer.MANAGER, "call", "to" to "cs2", "channelId" to "in-2", "event" to "invite", "channelType" to ChannelType.AUDIO.value)
        incoming = startNext()
        assertEquals("邀请你语音通话", state(incoming))
        clickText(incoming, "拒绝")
        assertTrue(incoming.isFinishing)
        assertEquals("in-2", signal("cs1", "reject"))

        imPostAs(TestServer.MANAGER, "call", "to" to "cs2", "channelId" to "in-3", "event" to "invite", "channelType" to ChannelType.AUDIO.value)
        incoming = startNext()
        // A timeout from the caller's side ends the unanswered incoming call, and the screen
        // closes after two more seconds.
        imPostAs(TestServer.MANAGER, "call", "to" to "cs2", "channelId" to "in-3", "event" to "timeout")
        waitFor { state(incoming) == "未接听，通话已结束" }
        pass(2)
        assertTrue(incoming.isFinishing)
    }
}
