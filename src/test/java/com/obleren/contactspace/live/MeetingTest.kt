/*
 * Runs a team video meeting end to end with the NIM SDK and the stub server. Users sign in to both
 * the server and NIM, and the meeting screen is reached from the team chat's action panel. The
 * stub store's room and record tables are read to confirm that the host started, recorded and
 * stopped, and that the member joined. The second test checks that refreshing the 我的会议 tab does
 * not duplicate rows, and that the 全部会议 tab still lists the team's records after recreation.
 */
package com.obleren.contactspace.live

import com.obleren.contactspace.waitFor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.uikit.business.session.activity.TeamMessageActivity
import com.obleren.contactspace.live.activity.AudienceActivity
import com.obleren.contactspace.live.activity.LiveActivity
import com.obleren.contactspace.live.activity.MeetingRecordActivity
import com.obleren.contactspace.live.activity.MyVideoListFragment
import com.obleren.contactspace.live.activity.VideoListFragment
import com.obleren.contactspace.live.activity.VideoRecordPlayActivity
import com.obleren.contactspace.uikit.business.team.activity.AdvancedTeamInfoActivity
import com.obleren.contactspace.stubserver.Rec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** A manager hosts a team meeting and records it, a technician joins it, the recording is listed. */
@RunWith(RobolectricTestRunner::class)
class MeetingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Signs in to the stub server first, since the NIM account and token come from the user it
     * returns, then logs in to NIM and sets NimCache's account. Only onSuccess sets the flag;
     * onFailed and onException leave it false, so a failed NIM login never satisfies the wait.
     */
    private fun signIn(phone: String) {
        val user = TestServer.loginAs(phone)
        var done = false
        NIMClient.getService(AuthService::class.java).login(LoginInfo(user.neteaseAccid, user.neteaseToken))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) { done = true }
                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable?) {}
            })
        waitFor { done }
        // Runs only after the NIM login callback has reported success.
        NimCache.setAccount(user.neteaseAccid)
    }

    /** Opens the team chat as the program does and taps its meeting action; the screen it opens. */
    private fun meetingFromTeamChat(from: Activity, teamId: String): Intent {
        // SessionHelper starts the chat from the given activity, so the chat's intent is read back
        // from that activity's shadow.
        SessionHelper.startTeamSession(from, teamId)
        val chat = Robolectric.buildActivity(TeamMessageActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // first below throws NoSuchElementException when no action title equals the meeting
        // string. It also expects every child of actionsLayout to contain an actionTitle view.
        val actions = chat.findViewById<LinearLayout>(R.id.actionsLayout)
        (0 until actions.childCount).map { actions.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.actionTitle).text == chat.getString(R.string.input_panel_meeting) }.performClick()
        // peek leaves the intent queued until nextStartedActivity takes it on return.
        waitFor { shadowOf(chat).peekNextStartedActivity() != null }
        return shadowOf(chat).nextStartedActivity
    }

    /**
     * Returns null until a room with this teamId exists, so the waits below can ask before the
     * host has started.
     */
    private fun room(teamId: String): Rec? = TestServer.server.store.first("room") { it.s("teamId") == teamId }

    @Test
    fun hostStartsAudienceJoinsRecordingIsListed() {
        val store = TestServer.server.store
        // Robolectric treats runtime permissions as denied until granted, so these are granted
        // before any meeting screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reports an active, connected Wi-Fi network to any code that asks ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        System.setProperty("contactspace.im.poll", "200")
        val manager = store.userByPhone(TestServer.MANAGER).s("neteaseAccid")
        val technician = store.userByPhone(TestServer.TECHNICIAN).s("neteaseAccid")
        // The manager owns the team and both accounts are members, so the technician can open the
        // same meeting later.
        val teamId = store.createTeam("会议群", manager, listOf(manager, technician), 0, 0, 0).s("teamId")

        // A bare Activity serves only as the starter, and its shadow records the intents the
        // helpers launch.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        // the host starts the meeting and records a part of it
        signIn(TestServer.MANAGER)
        val host = Robolectric.buildActivity(LiveActivity::class.java, meetingFromTeamChat(from, teamId)).setup().get()
        host.findViewById<View>(R.id.start_live_btn).performClick()
        // The room row exists only once the start has reached the stub server; status "1" and the
        // manager as owner are what the start leaves there.
        waitFor { room(teamId)?.s("status") == "1" }
        assertEquals(manager, room(teamId)!!.s("owner"))
        host.findViewById<View>(R.id.video_record_layout).performClick()
        // The AnimationDrawable background is taken as the sign that recording is on; the room's
        // channelStatus "2" is checked next.
        waitFor { host.findViewById<View>(R.id.video_record_layout).background is AnimationDrawable }
        assertEquals("2", room(teamId)!!.s("channelStatus"))
        // The second tap stops recording, after which a record row for the team must appear, owned
        // by the manager.
        host.findViewById<View>(R.id.video_record_layout).performClick()
        waitFor { store.where("record") { it.s("teamId") == teamId }.isNotEmpty() }
        assertEquals(manager, store.first("record") { it.s("teamId") == teamId }.s("owner"))

        // a member joins as audience; recording is the host's, so the member's try is refused
        signIn(TestServer.TECHNICIAN)
        // signIn has switched both the server session and the NIM login to the technician, so this
        // screen acts as that account.
        val audience = Robolectric.buildActivity(AudienceActivity::class.java, meetingFromTeamChat(from, teamId)).setup().get()
        // users holds Rec entries; the cast throws if the list holds anything else.
        waitFor { room(teamId)!!.list("users").any { (it as Rec).s("accId") == technician } }
        assertTrue(room(teamId)!!.list("users").any { (it as Rec).s("accId") == technician })
        audience.findViewById<View>(R.id.video_record_layout).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "只有主持人可以录制" }
        assertEquals("只有主持人可以录制", ShadowToast.getTextOfLatestToast())

        // the team's recordings, from its card (a member can't invite), and the entry plays
        AdvancedTeamInfoActivity.start(from, teamId)
        // start launched from the bare activity, so the card's intent is read back from that
        // activity's shadow.
        val card = Robolectric.buildActivity(AdvancedTeamInfoActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { card.findViewById<TextView>(R.id.team_name).text == "会议群" }
        assertEquals(View.GONE, card.findViewById<View>(R.id.team_invite_layout).visibility)
        card.findViewById<View>(R.id.team_meeting_record_layout).performClick()
        val records = Robolectric.buildActivity(MeetingRecordActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one row is expected: the single recording the host made.
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        // A height of 2000 leaves room for the single row, so getChildAt(0) is that row.
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        val play = Robolectric.buildActivity(VideoRecordPlayActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        val record = store.first("record") { it.s("teamId") == teamId }
        // The play screen shows only the first 13 characters of recordName; substring throws if
        // the stored name is shorter.
        assertEquals(record.s("recordName").substring(0, 13), play.findViewById<TextView>(R.id.fileName).text.toString())
    }

    @Test
    fun recordListsRefreshInPlaceAndKeepTheirTeamWhenRecreated() {
        // The record is inserted directly, owned by the signed-in manager's NIM account, with the
        // same teamId the screen is started with.
        val user = TestServer.loginAs(TestServer.MANAGER)
        TestServer.server.store.insert("record", Rec.of("teamId", "records-team", "recordName", "会议录制", "owner", user.neteaseAccid,
            "originalUrl", "", "snapshotUrl", "", "duration", 60))
        val controller = Robolectric.buildActivity(MeetingRecordActivity::class.java, Intent().putExtra("teamId", "records-team")).setup()
        // Calls controller.get() each time, so after recreate it finds the fragment of the new
        // activity; first throws if no fragment of that type exists.
        fun <T : Fragment> tab(type: Class<T>) = controller.get().supportFragmentManager.fragments.filterIsInstance(type).first().requireView()
        val mine = tab(MyVideoListFragment::class.java)
        val list = mine.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 }

        // 我的会议 pulled to refresh shows its one record once
        val refresh = mine.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply { isRefreshing = true }
        // Setting isRefreshing from code does not notify the listener, so the private mListener
        // field is read by reflection and called as a pull gesture would call it.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        waitFor { !refresh.isRefreshing }
        // Still one row after the refresh, so the reload replaces the list rather than adding to
        // it.
        assertEquals(1, list.adapter!!.itemCount)

        // the restored 全部会议 tab still lists the team's records
        controller.recreate()
        waitFor { tab(VideoListFragment::class.java).findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 1 }
    }
}
