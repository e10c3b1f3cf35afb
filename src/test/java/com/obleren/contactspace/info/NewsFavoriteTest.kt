/*
 * Favours article 4 from its detail screen, then checks that MyFavoriteActivity lists it as the
 * only row and that the row reopens article 4. While the favourites screen is paused, a second
 * detail screen built from that intent removes the favourite. Resuming the favourites screen must
 * then refresh it to its empty layout with no rows. The controller mineScreen is kept so that
 * pause and resume can be driven by hand.
 */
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

/** A favoured article shows in my favourites, my favourites open it again, and un-favoured there it leaves the list. */
@RunWith(RobolectricTestRunner::class)
class NewsFavoriteTest {

    @Test
    fun favouredArticleIsInMyFavourites() {
        TestServer.loginAs(TestServer.MANAGER)
        val start = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java).putExtra("id", 4)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, start).setup().get()
        val page = shadowOf(detail.findViewById<WebView>(R.id.news_detail_content))
        waitFor("the article") { page.lastLoadedUrl != null }
        // The favourite button toggles. Here it adds the favourite, and on the reopened screen
        // below the same button removes it; each action is confirmed by its toast.
        detail.findViewById<android.view.View>(R.id.btnFavorite).performClick()
        waitFor("the favourite") { ShadowToast.getTextOfLatestToast() == "已收藏" }

        val mineScreen = Robolectric.buildActivity(MyFavoriteActivity::class.java).setup()
        val mine = mineScreen.get()
        val rows = mine.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("my favourites") { (rows.adapter?.itemCount ?: 0) > 0 }
        // Exactly one row is expected, so the user must have no other favourites in the store.
        assertEquals(1, rows.adapter!!.itemCount)
        rows.clickRow(0)
        val again = shadowOf(mine).nextStartedActivity
        assertEquals(4, again.getIntExtra("id", 0))

        // un-favoured there, the article has left the list on return
        mineScreen.pause()
        val reopened = Robolectric.buildActivity(NewsDetailActivity::class.java, again).setup().get()
        waitFor("the article again") { shadowOf(reopened.findViewById<WebView>(R.id.news_detail_content)).lastLoadedUrl != null }
        reopened.findViewById<android.view.View>(R.id.btnFavorite).performClick()
        waitFor("the un-favourite") { ShadowToast.getTextOfLatestToast() == "取消成功" }
        mineScreen.resume()
        // The wait ends once the empty layout is visible. The adapter is then checked to hold no
        // rows.
        waitFor("my favourites without it") { mine.findViewById<android.view.View>(R.id.emptyLayout).visibility == android.view.View.VISIBLE }
        assertEquals(0, rows.adapter!!.itemCount)
    }
}
