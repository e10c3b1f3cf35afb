/*
 * Builds the supervisor's workbench with role 4 after seeding two projects: one already surveyed
 * with a decimal investment, and one freshly published. The first function tile leads to the price
 * review list, whose first row must be the fresh project and whose detail intent must carry its
 * id. The price form is opened directly with that id, refused without a price and approved with
 * 150000. The third tile leads to the survey review list, which must list the surveyed project
 * first. Both list screens start from intents that the same workbench activity launched, taken in
 * order.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.waitFor

import android.content.Intent
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityEnvironmentMainBinding
import com.obleren.contactspace.databinding.ActivityPriceCheckBinding
import com.obleren.contactspace.databinding.ActivityPriceCheckListBinding
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.environment.manager.ExploreCheckListActivity
import com.obleren.contactspace.ui.environment.manager.PriceCheckActivity
import com.obleren.contactspace.ui.environment.manager.PriceCheckListActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The supervisor's workbench (role 4): price review list → the project → its guiding price approved; no price is refused; a survey with a decimal investment is listed for review. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentWorkbenchTest {

    @Test
    fun managerReviewsPriceFromWorkbench() {
        // Seeded first, under its own newly signed-in user, so it already waits for its report
        // when the lists load.
        eiaWaitingForReport("13900000151", "电镀厂环评", "totalInvest" to 1200.50)
        signInNew("13900000051", "3")
        val id = publishEia("化工园区环评")
        TestServer.loginAs(TestServer.MANAGER)
        val main = Robolectric.buildActivity(EnvironmentMainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EnvironmentMainActivity::class.java).putExtra("role", 4)).setup().get()
        val mb = main.mBinding as ActivityEnvironmentMainBinding
        // Role 4 gives the workbench eight function tiles.
        assertEquals(8, mb.functionList.adapter!!.itemCount)
        waitFor { mb.projectStatePager.adapter != null }
        tapRow(main, 0, mb.functionList)
        val start = shadowOf(main).nextStartedActivity
        assertEquals(PriceCheckListActivity::class.java.name, start.component!!.className)

        val list = Robolectric.buildActivity(PriceCheckListActivity::class.java, start).setup().get()
        waitFor { list.mData.isNotEmpty() }
        // The price list's first entry must be the project published in this test.
        assertEquals("化工园区环评", list.mData[0].name)
        tapRow(list, 0, (list.mBinding as ActivityPriceCheckListBinding).recyclerView)
        val detail = shadowOf(list).nextStartedActivity
        assertEquals(ProjectDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(id, detail.getStringExtra("id"))

        // The price form is built directly from the project id, not from the detail intent checked
        // above.
        val check = open(PriceCheckActivity::class.java, id)
        val cb = check.mBinding as ActivityPriceCheckBinding
        cb.btnAgree.performClick()
        assertEquals("请填写指导价格", ShadowToast.getTextOfLatestToast())
        cb.etPrice.setText("150000")
        cb.btnAgree.performClick()
        waitFor { check.isFinishing }
        // 150000 typed as text must be stored as guidingPrice 150000.0, compared with zero
        // tolerance.
        assertEquals(150000.0, TestServer.server.store.find("hpProject", id.toInt()).d("guidingPrice"), 0.0)

        // 踏勘审核 lists the surveyed project, whose 总投资 is 1200.50
        tapRow(main, 2, mb.functionList)
        // The first tile's intent was already taken, so the next started activity is the one from
        // the third tile.
        val surveys = shadowOf(main).nextStartedActivity
        assertEquals(ExploreCheckListActivity::class.java.name, surveys.component!!.className)
        val checks = Robolectric.buildActivity(ExploreCheckListActivity::class.java, surveys).setup().get()
        waitFor("the surveyed project") { checks.mData.isNotEmpty() }
        assertEquals("电镀厂环评", checks.mData[0].name)
    }
}
