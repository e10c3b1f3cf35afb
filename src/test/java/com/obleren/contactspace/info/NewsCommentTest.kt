/*
 * Opens articles by id through a helper and checks the comment button in two cases. On article 3
 * the button is refused with the "评论功能已禁用" toast. On article 2 the comment dialog takes a text,
 * the comment list shows one entry, and the store holds exactly that comment for article 2.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.news.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A comment on an article is kept and listed; an article with comments closed refuses one. */
@RunWith(RobolectricTestRunner::class)
class NewsCommentTest {

    /**
     * Builds NewsDetailActivity with the article id in the "id" extra. It returns only after the
     * screen's WebView has a last loaded URL, which is taken as the article having loaded.
     */
    private fun open(id: Int): NewsDetailActivity {
        val start = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java).putExtra("id", id)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, start).setup().get()
        val page = shadowOf(detail.findViewById<WebView>(R.id.news_detail_content))
        waitFor("the article") { page.lastLoadedUrl != null }
        return detail
    }

    @Test
    fun commentIsKeptAndListed() {
        // A user is logged in before either article is opened.
        TestServer.loginAs(TestServer.MANAGER)
        open(3).findViewById<android.view.View>(R.id.btnReply).performClick()
        assertEquals("评论功能已禁用", ShadowToast.getTextOfLatestToast())

        val detail = open(2)
        detail.findViewById<android.view.View>(R.id.btnReply).performClick()
        // The input is a DialogFragment tagged "comment". Its Dialog holds the edit box and the
        // send button, so they are looked up on the dialog, not on the activity.
        waitFor("the comment input") { detail.supportFragmentManager.findFragmentByTag("comment") != null }
        val input = (detail.supportFragmentManager.findFragmentByTag("comment") as DialogFragment).dialog!!
        input.findViewById<EditText>(R.id.emojiEditText).setText("解读很清楚")
        input.findViewById<android.view.View>(R.id.btnSend).performClick()
        val list = detail.findViewById<RecyclerView>(R.id.commentRecycleView)
        // An item count of exactly 1 expects article 2's comment list to start with no entries.
        waitFor("the comment in the list") { (list.adapter?.itemCount ?: 0) == 1 }
        // The store check confirms that the comment was saved for articleId 2, not only shown in
        // the list.
        val kept = TestServer.server.store.where("comment") { it.i("articleId") == 2 }
        assertEquals(listOf("解读很清楚"), kept.map { it.s("content") })
    }
}
