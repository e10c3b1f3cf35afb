/*
 * Two IM users open article 1 in turn. The manager creates its discussion group, which then shows
 * with the title of the store's articleGroup record. The technician then joins it, after which the
 * stub team's members include the technician's neteaseAccid. open() builds a fresh detail screen
 * each time, so each user's screen is loaded after that user's login.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.imLoginAs
import com.obleren.contactspace.ui.news.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The article's discussion group is created by one user and joined by another. */
@RunWith(RobolectricTestRunner::class)
class NewsGroupTest {

    private fun open(): NewsDetailActivity {
        val start = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java).putExtra("id", 1)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, start).setup().get()
        val page = shadowOf(detail.findViewById<WebView>(R.id.news_detail_content))
        waitFor("the article") { page.lastLoadedUrl != null }
        return detail
    }

    @Test
    fun groupIsCreatedAndJoined() {
        // imLoginAs is used here instead of loginAs. The user it returns for the second login is
        // needed below for its neteaseAccid.
        imLoginAs(TestServer.MANAGER)
        val owner = open()
        owner.findViewById<View>(R.id.btnCreateTeam).performClick()
        waitFor("the group") { owner.findViewById<View>(R.id.groupLayout).visibility == View.VISIBLE }
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        val store = TestServer.server.store
        // The group record is looked up by articleId 1, the article that open() loads.
        val group = store.first("articleGroup") { it.i("articleId") == 1 }
        assertEquals(group.s("title"), owner.findViewById<TextView>(R.id.tvGroupName).text.toString())

        val member = imLoginAs(TestServer.TECHNICIAN)
        open().findViewById<View>(R.id.btnJoin).performClick()
        waitFor("the join") { ShadowToast.getTextOfLatestToast() == "加入讨论组成功" }
        // Membership is checked on the stub team whose id the group record holds, using the
        // member's IM account id.
        assertTrue(store.team(group.s("teamId")).list("members").contains(member.neteaseAccid))
        // Logging out ends the IM session started by imLoginAs.
        NIMClient.getService(AuthService::class.java).logout()
    }
}
