/*
 * Checks a business user's my-projects screen. publishEia creates one project through the API, and
 * the ProjectStateFragment whose projectType is 1 must then list exactly that project. That tab
 * must refuse an empty search with a toast and start ProjectDetailActivity with the project's id.
 * The same ActivityController is then recreated to check that the fragments come back with their
 * project types in order.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.databinding.FragmentProjectStateBinding
import com.obleren.contactspace.ui.mine.MyProjectActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.fragments.ProjectStateFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My projects by type — the EIA tab lists the user's project and opens its detail; an empty search is refused. */
@RunWith(RobolectricTestRunner::class)
class MyProjectTest {

    @Test
    fun listsOwnProjectsAndOpensDetail() {
        signInNew("13900000027", "3")
        val id = publishEia("污水站环评")
        val controller = Robolectric.buildActivity(MyProjectActivity::class.java).setup()
        val a = controller.get()
        // Every fragment in the manager is cast to ProjectStateFragment during the search, and the
        // tab is picked by projectType 1 rather than by its position.
        val tab = a.supportFragmentManager.fragments.first { (it as ProjectStateFragment).projectType == 1 } as ProjectStateFragment
        val b = tab.mBinding as FragmentProjectStateBinding
        waitFor { (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // One row, because the user is new and has published only this project.
        assertEquals(1, b.recyclerView.adapter!!.itemCount)

        // etSearch is still empty here, so the search action must stop at the toast.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        tapRow(a, 0, b.recyclerView)
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(ProjectDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(id, detail.getStringExtra("id"))

        // recreated by the system, the tabs keep their project types
        val restored = controller.recreate().get().supportFragmentManager.fragments.map { (it as ProjectStateFragment).projectType }
        // Only the first two restored fragments are compared, so any fragments after them do not
        // affect the result.
        assertEquals(listOf(1, 2), restored.take(2))
    }
}
