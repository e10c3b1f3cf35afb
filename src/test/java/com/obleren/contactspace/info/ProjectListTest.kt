/*
 * Inserts one hpProject with status 30 straight into the stub store, opens the project list and
 * reads its first row after a forced layout. The row must show projectNo in tvRegisterCode and
 * projectName in tvDetail; summary and projectType are stored but not checked.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.ui.projects.ProjectListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A project past its review shows in the publicity list with its registration number. */
@RunWith(RobolectricTestRunner::class)
class ProjectListTest {

    @Test
    fun publicProjectIsListed() {
        TestServer.server.store.insert(
            "hpProject", Rec.of(
                "projectName", "某化工厂扩建项目", "projectNo", "HP2026001", "status", 30, "summary", "",
                "projectType", "1"
            )
        )
        val screen = Robolectric.buildActivity(ProjectListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the public projects") { (list.adapter?.itemCount ?: 0) > 0 }
        // Without an explicit measure and layout no view holder exists, and the !! below would
        // throw.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("HP2026001", row.findViewById<TextView>(R.id.tvRegisterCode).text.toString())
        assertEquals("某化工厂扩建项目", row.findViewById<TextView>(R.id.tvDetail).text.toString())
    }
}
