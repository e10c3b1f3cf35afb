/*
 * Drives the search screen through its keyboard action. An empty query must give a toast. A query
 * matching one article title must list just that article, and clicking its row must start
 * NewsDetailActivity with the article's id.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.home.index.MainSearchActivity
import com.obleren.contactspace.home.index.adapter.IndexArticleAdapter
import com.obleren.contactspace.ui.news.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A title word finds its article, which opens; an empty search is refused. */
@RunWith(RobolectricTestRunner::class)
class MainSearchTest {

    @Test
    fun searchFindsTheArticle() {
        TestServer.server
        val screen = Robolectric.buildActivity(MainSearchActivity::class.java).setup().get()
        val box = screen.findViewById<EditText>(R.id.etSearch)
        // Calling onEditorAction with IME_ACTION_SEARCH acts as pressing search on the keyboard.
        // The box is still empty at this point.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        box.setText("排污许可证申请")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the found article") { (rows.adapter?.itemCount ?: 0) > 0 }
        // The adapter is cast to IndexArticleAdapter to read the titles in its data. Comparing the
        // whole list checks that only one article matched.
        assertEquals(listOf("排污许可证申请常见问题"), (rows.adapter as IndexArticleAdapter).data.map { it.title })
        rows.clickRow(0)
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, open.component!!.className)
        // 3 is the id this article's row is expected to pass. The default 0 would show up if the
        // "id" extra were missing.
        assertEquals(3, open.getIntExtra("id", 0))
    }
}
