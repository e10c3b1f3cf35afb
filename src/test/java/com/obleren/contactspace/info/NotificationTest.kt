/*
 * Inserts a plain notice and a project notice for a logged-in manager and lists the notices. It
 * checks that the project notice's row starts ProjectDetailActivity and the plain notice's row
 * starts NotificationDetailActivity. The detail screen built from that intent must show the
 * content. Afterwards the store must hold readStatus "1" for the plain notice, so opening it marks
 * it read.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.ui.mine.NotificationDetailActivity
import com.obleren.contactspace.ui.mine.NotificationListActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A project notice opens its project, a plain notice opens and is then read. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @Test
    fun noticesOpenTheirScreens() {
        val user = TestServer.loginAs(TestServer.MANAGER)
        val store = TestServer.server.store
        // plain keeps the inserted record so that its id can be looked up again at the end.
        val plain = store.insert("notice", Rec.of("receiveUserId", user.id, "title", "系统维护通知", "content", "今晚22点系统维护",
            "noticeType", "0", "readStatus", "0", "level", "1", "ext", "", "createUser", 0))
        // This notice has noticeType "2" and an ext naming projectType "1" and projectId 7. It is
        // inserted second, and its row is expected at position 0 and to start
        // ProjectDetailActivity.
        store.insert("notice", Rec.of("receiveUserId", user.id, "title", "项目已派单", "content", "请查看项目",
            "noticeType", "2", "readStatus", "0", "level", "1", "ext", "{\"projectType\":\"1\",\"projectId\":7}", "createUser", 0))

        val list = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        val count = store.where("notice") { it.i("receiveUserId") == user.id }.size
        // The wait targets minOf(count, 10), so the list is expected to hold all of the user's
        // notices up to ten. With just the two inserted notices, it waits for 2 rows.
        waitFor("the notices") { ((rows.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) == minOf(count, 10) }
        rows.clickRow(0)
        assertEquals(ProjectDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // Row 1 is expected to be the plain notice, which was inserted first.
        rows.clickRow(1)
        val open = shadowOf(list).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, open).setup().get()
        waitFor("the notice") { detail.findViewById<TextView>(R.id.notification_title).text.isNotEmpty() }
        assertEquals("今晚22点系统维护", detail.findViewById<TextView>(R.id.notification_content).text.toString())
        // readStatus is read back from the store by the plain notice's id. "1" means that opening
        // the detail screen marked the notice read.
        assertEquals("1", store.first("notice") { it.i("id") == plain.i("id") }.s("readStatus"))
    }
}
