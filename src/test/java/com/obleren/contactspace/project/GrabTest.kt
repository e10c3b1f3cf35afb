/*
 * Publishes an EIA project and has the manager assign it through the stub API without naming a
 * technician. Then the technician signs in and opens the grab list. The fragment whose type equals
 * "" must come to list the project, and tapping its grab button must write status "30" and the
 * technician's id into the stored project. The activity is then recreated to check that the tab
 * types survive.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.FragmentGrabListBinding
import com.obleren.contactspace.ui.project.fragments.GrabListFragment
import com.obleren.contactspace.ui.project.technique.GrabListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A project sent to the grab hall is listed for a technician, who grabs it. */
@RunWith(RobolectricTestRunner::class)
class GrabTest {

    @Test
    fun technicianGrabsFromHall() {
        val store = TestServer.server.store
        signInNew("13900000029", "3")
        val id = publishEia("电镀线环评")
        TestServer.loginAs(TestServer.MANAGER)
        // Unlike the dispatch test, no technician is named in this call.
        api("hpProject/assignTask", "projectId" to id, "reportType" to "1", "startDate" to "2026-12-20", "endDate" to "2027-01-20",
            "expertReview" to false, "projectPlan" to "抢单", "techUserId" to "", "techPayment" to "1000")
        TestServer.loginAs(TestServer.TECHNICIAN)

        val controller = Robolectric.buildActivity(GrabListActivity::class.java).setup()
        val a = controller.get()
        // The cast inside first throws ClassCastException if a fragment checked before the match
        // is not a GrabListFragment.
        val all = a.supportFragmentManager.fragments.first { (it as GrabListFragment).type == "" } as GrabListFragment
        val b = all.mBinding as FragmentGrabListBinding
        val adapter = b.recyclerView.adapter as com.obleren.contactspace.ui.project.adapter.PublicProjectListAdapter
        waitFor { adapter.data.any { it.id.toString() == id } }
        // The row is found by project id, as other projects in the store can share the list.
        val row = adapter.data.indexOfFirst { it.id.toString() == id }
        recyclerIn(b.recyclerView)!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.tvGrab).performClick()
        // Waits for any toast; its exact text is checked only after the store assertions.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("30", store.find("hpProject", id.toInt()).s("status"))
        assertEquals(store.userByPhone(TestServer.TECHNICIAN).i("id"), store.find("hpProject", id.toInt()).i("techUserId"))
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast())

        // recreated by the system, the tabs keep their project types
        val restored = controller.recreate().get().supportFragmentManager.fragments.map { (it as GrabListFragment).type }
        // map casts every restored fragment, so any other fragment kind would throw; only the
        // first two types are compared.
        assertEquals(listOf("", "1"), restored.take(2))
    }
}
