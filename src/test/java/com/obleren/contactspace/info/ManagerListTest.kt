/*
 * Opens the catalogue screen, waits for its first fragment to show the first class, then follows
 * the search button into ManagerSearchActivity. An empty search gives a toast. A search term lists
 * matches in the search screen's first fragment. Clicking a match finishes the search screen and
 * changes the class title shown in the catalogue's first fragment.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.manager.ManagerListActivity
import com.obleren.contactspace.ui.manager.ManagerSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The EIA catalogue shows its first class; a search picks another class for it. */
@RunWith(RobolectricTestRunner::class)
class ManagerListTest {

    @Test
    fun searchPicksTheCatalogueClass() {
        TestServer.server
        val catalogue = Robolectric.buildActivity(ManagerListActivity::class.java).setup().get()
        // eia is the root view of the catalogue's first fragment. It is kept and read again at the
        // end, after the search screen has finished.
        val eia = catalogue.supportFragmentManager.fragments[0].requireView()
        // tvBook having text is taken as the sign that the class and its rules have loaded, before
        // the title is asserted.
        waitFor("the first class and its rules") { eia.findViewById<TextView>(R.id.tvBook).text.isNotEmpty() }
        assertEquals("化学原料和化学制品制造业", eia.findViewById<TextView>(R.id.tvProjectTitle1).text.toString())

        catalogue.findViewById<android.view.View>(R.id.btnSearch).performClick()
        val open = shadowOf(catalogue).nextStartedActivity
        assertEquals(ManagerSearchActivity::class.java.name, open.component!!.className)
        // The search screen is built from the intent the catalogue started, so any extras in that
        // intent reach it.
        val search = Robolectric.buildActivity(ManagerSearchActivity::class.java, open).setup().get()
        val box = search.findViewById<EditText>(R.id.etSearch)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        box.setText("水泥")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rows = search.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the matches") { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.clickRow(0)
        // isFinishing is checked right after the click, so picking a row must finish the search
        // screen at once. The catalogue's title updates later, so it is waited for.
        assertTrue(search.isFinishing)
        waitFor("the picked class") { eia.findViewById<TextView>(R.id.tvProjectTitle1).text.toString() == "非金属矿物制品业" }
    }
}
