/*
 * Drives the online-learning screens through Robolectric against the shared test server. It reads
 * the first course title from the first category tab, taps that row, and builds the detail screen
 * from the intent the tap started, so the two titles can be compared. It then checks the player's
 * full-screen toggle by scanning the window's decor view before and after the back button. Finally
 * it recreates the list screen and compares the restored tab's category with the one read before.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.learn.OnlineLearnDetailActivity
import com.obleren.contactspace.ui.learn.OnlineLearnListActivity
import com.obleren.contactspace.ui.learn.fragment.OnlineLearnListFragment
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A course of the first category opens with its title, and its player goes full screen and back. */
@RunWith(RobolectricTestRunner::class)
class OnlineLearnTest {

    @Test
    fun courseOpensFromItsCategory() {
        // Only the act of reading the property matters here; its value is discarded.
        TestServer.server
        val controller = Robolectric.buildActivity(OnlineLearnListActivity::class.java).setup()
        val screen = controller.get()
        waitFor("the category tabs") { screen.supportFragmentManager.fragments.isNotEmpty() }
        // fragments[0] is taken as the first category tab; requireView throws if that fragment has
        // no view yet.
        val courses = screen.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the courses") { (courses.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates view holders only during layout, and Robolectric does not lay views
        // out by itself. Without measure and layout, findViewHolderForAdapterPosition(0) returns
        // null and the !! below throws. The 1080 by 4000 frame leaves room for the first rows.
        courses.measure(0, 0)
        courses.layout(0, 0, 1080, 4000)
        val title = courses.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.item_online_learn_title).text.toString()
        courses.clickRow(0)
        // nextStartedActivity removes the intent from the shadow's queue, and that same intent is
        // then handed to buildActivity to start the detail screen.
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(OnlineLearnDetailActivity::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(OnlineLearnDetailActivity::class.java, open).setup().get()
        waitFor("the course") { detail.findViewById<TextView>(R.id.tvVideoTitle).text.isNotEmpty() }
        assertEquals(title, detail.findViewById<TextView>(R.id.tvVideoTitle).text.toString())

        val player = detail.findViewById<StandardGSYVideoPlayer>(R.id.videoView)
        assertNotNull(player.fullscreenButton.drawable)
        player.fullscreenButton.performClick()
        val decor = detail.window.decorView as ViewGroup
        // Looks only at direct children of the decor view. singleOrNull yields null when no player
        // is there and also when there are two or more, so the final assertNull needs the
        // full-screen copy to be gone after the back button.
        fun fullScreen() = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<StandardGSYVideoPlayer>().singleOrNull()
        val full = fullScreen()!!
        assertEquals(View.VISIBLE, full.backButton.visibility)
        assertNotNull(full.backButton.drawable)
        full.backButton.performClick()
        assertNull(fullScreen())

        // recreated by the system, the tab keeps its category
        val category = (screen.supportFragmentManager.fragments[0] as OnlineLearnListFragment).category
        // recreate rebuilds the activity as a configuration change would, and the category of its
        // new first fragment must equal the one read before.
        assertEquals(category, (controller.recreate().get().supportFragmentManager.fragments[0] as OnlineLearnListFragment).category)
    }
}
