package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.mine.MyFavoriteActivity
import com.obleren.contactspace.ui.news.NewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 12: a favoured article shows in my favourites, and my favourites open it again. */
@RunWith(RobolectricTestRunner::class)
class NewsFavoriteTest {

    @Test
    fun favouredArticleIsInMyFavourites() {
        TestServer.loginAs(TestServer.MANAGER)
        val start = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java).putExtra("id", 4)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, start).setup().get()
        val page = shadowOf(detail.findViewById<WebView>(R.id.news_detail_content))
        waitFor("the article") { page.lastLoadedUrl != null }
        detail.findViewById<android.view.View>(R.id.btnFavorite).performClick()
        waitFor("the favourite") { ShadowToast.getTextOfLatestToast() == "已收藏" }

        val mine = Robolectric.buildActivity(MyFavoriteActivity::class.java).setup().get()
        val rows = mine.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("my favourites") { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rows.adapter!!.itemCount)
        rows.clickRow(0)
        assertEquals(4, shadowOf(mine).nextStartedActivity.getIntExtra("id", 0))
    }
}
