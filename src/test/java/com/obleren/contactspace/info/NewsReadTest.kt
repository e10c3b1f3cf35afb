/*
 * Opens the first article of the news list and reads its readingNum from the store before the
 * detail screen is built. It then checks that the WebView loaded the article's show page and that
 * readingNum rose by exactly one.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.news.ArticleListActivity
import com.obleren.contactspace.ui.news.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An article of the news list opens and its page is shown (and counted as read). */
@RunWith(RobolectricTestRunner::class)
class NewsReadTest {

    @Test
    fun articleOpensFromTheList() {
        val store = TestServer.server.store
        val list = Robolectric.buildActivity(ArticleListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the articles") { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.clickRow(0)
        val open = shadowOf(list).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, open.component!!.className)
        val id = open.getIntExtra("id", 0)
        // read is taken before the detail screen exists, so the +1 below is measured across
        // opening that screen.
        val read = store.first("article") { it.i("id") == id }.i("readingNum")

        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, open).setup().get()
        val page = shadowOf(detail.findViewById<WebView>(R.id.news_detail_content))
        waitFor("the article page") { page.lastLoadedUrl != null }
        // The expected URL is derived from the store's file URL by replacing "files/" with
        // "api/article/<id>/show". For id 5, a base ending in files/ becomes one ending in
        // api/article/5/show.
        assertEquals("${TestServer.server.store.url("")}".replace("files/", "api/article/$id/show"), page.lastLoadedUrl)
        assertEquals(read + 1, store.first("article") { it.i("id") == id }.i("readingNum"))
    }
}
