/*
 * Opens the policy hall with policyType 1, expands the category tree and follows a category into
 * its document list, then into the web page of its first document. Each screen after the first is
 * built from the intent the previous one started, taken from its Robolectric shadow.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.policy.PolicyHallActivity
import com.obleren.contactspace.ui.policy.PolicyListActivity
import com.obleren.contactspace.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 标准导则 → category tree → documents of a category → the document page. */
@RunWith(RobolectricTestRunner::class)
class PolicyHallTest {

    @Test
    fun guidelineTreeLeadsToTheDocument() {
        // Only the act of reading the property matters here; its value is discarded.
        TestServer.server
        val start = Intent(org.robolectric.RuntimeEnvironment.getApplication(), PolicyHallActivity::class.java)
            .putExtra("policyType", 1)
        val hall = Robolectric.buildActivity(PolicyHallActivity::class.java, start).setup().get()
        val tree = hall.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the category tree") { (tree.adapter?.itemCount ?: 0) > 0 }
        // Before any tap the tree shows a single row.
        assertEquals(1, tree.adapter!!.itemCount)
        tree.clickRow(0)
        // The tap expands the tree in place, from 1 row to 3; the row then tapped at position 1 is
        // the one that opens the 总纲 list.
        assertEquals(3, tree.adapter!!.itemCount)
        tree.clickRow(1)
        val open = shadowOf(hall).nextStartedActivity
        assertEquals(PolicyListActivity::class.java.name, open.component!!.className)
        assertEquals("总纲", open.getStringExtra("title"))

        val list = Robolectric.buildActivity(PolicyListActivity::class.java, open).setup().get()
        val docs = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the documents") { (docs.adapter?.itemCount ?: 0) > 0 }
        docs.clickRow(0)
        val page = shadowOf(list).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // Only the end of the URL is checked, so any base address before api/policy/1/show passes.
        assertTrue(page.getStringExtra("url")!!.endsWith("api/policy/1/show"))
    }
}
