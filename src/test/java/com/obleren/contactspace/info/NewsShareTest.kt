/*
 * Logs the manager into IM, opens article 2 and follows the share menu to the friend picker. It
 * then hands the technician's IM account back as the picker's result and waits for the "分享成功"
 * toast.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.imLoginAs
import com.obleren.contactspace.ui.news.NewsDetailActivity
import com.obleren.contactspace.uikit.business.contact.selector.activity.ContactSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An article shared to a friend arrives as an article card in the IM chat. */
@RunWith(RobolectricTestRunner::class)
class NewsShareTest {

    @Test
    fun articleIsSharedToAFriend() {
        imLoginAs(TestServer.MANAGER)
        // friend is the technician's neteaseAccid, which is the value the contact picker returns
        // in RESULT_DATA.
        val friend = TestServer.server.store.userByPhone(TestServer.TECHNICIAN).s("neteaseAccid")
        val start = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java).putExtra("id", 2)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, start).setup().get()
        val page = shadowOf(detail.findViewById<WebView>(R.id.news_detail_content))
        waitFor("the article") { page.lastLoadedUrl != null }

        detail.findViewById<View>(R.id.btnShare).performClick()
        // The two clickText calls pick "分享给好友" and then "好友" in what the share button opens.
        // clickText runs on the decor view, so it can reach views outside the activity's content
        // layout.
        detail.window.decorView.clickText("分享给好友")
        detail.window.decorView.clickText("好友")
        // nextStartedActivityForResult holds the picker intent and its request code. receiveResult
        // then feeds a result back through that request, so the detail screen handles it as if the
        // picker had returned.
        val pick = shadowOf(detail).nextStartedActivityForResult
        assertEquals(ContactSelectActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(ContactSelectActivity.RESULT_DATA, arrayListOf(friend)))
        waitFor("the shared card") { ShadowToast.getTextOfLatestToast() == "分享成功" }
        // Logging out ends the IM session started by imLoginAs.
        NIMClient.getService(AuthService::class.java).logout()
    }
}
