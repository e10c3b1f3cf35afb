/*
 * Hosts IndexFragment in a bare AppCompatActivity after inserting one unread notice for a
 * logged-in manager. It checks that the news feed fills and that the unread badge appears with the
 * count the store gives for that user. It also checks that the bell button starts
 * NotificationListActivity.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.home.index.IndexFragment
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.ui.mine.NotificationListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab: the news feed, the unread-notice badge and the bell to the notices. */
@RunWith(RobolectricTestRunner::class)
class IndexFragmentTest {

    @Test
    fun homeTabShowsFeedAndUnreadNotices() {
        val user = TestServer.loginAs(TestServer.MANAGER)
        // readStatus "0" makes this notice unread, so the user has at least one unread notice and
        // the badge is expected to become visible.
        TestServer.server.store.insert("notice", Rec.of("receiveUserId", user.id, "title", "系统维护通知", "content", "",
            "noticeType", "0", "readStatus", "0", "level", "1", "ext", "", "createUser", 0))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its views are already in the decor view
        // when findViewById runs next. android.R.id.content is the activity's content container.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, IndexFragment()).commitNow()
        val root = host.window.decorView
        val feed = root.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the news feed") { (feed.adapter?.itemCount ?: 0) > 0 }
        val badge = root.findViewById<TextView>(R.id.otherSystemNotifyUnread)
        waitFor("the unread badge") { badge.visibility == View.VISIBLE }
        // The expected count is recomputed from the store, so any other unread notices for the
        // user are counted too. For example, one other unread notice plus the inserted one gives a
        // badge of "2".
        val unread = TestServer.server.store.where("notice") { it.i("receiveUserId") == user.id && it.s("readStatus") != "1" }.size
        assertEquals("$unread", badge.text.toString())

        root.findViewById<View>(R.id.btnNotify).performClick()
        assertEquals(NotificationListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
