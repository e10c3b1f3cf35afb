/*
 * Publishes an EIA project through the screens. PublishProjectActivity's environment button starts
 * BudgetActivity, whose form is filled, whose pickers are answered and which is then submitted.
 * The region comes from a picker list inside the screen, while the address, supervisor and
 * materials come from started activities whose results are injected with receiveResult. The stored
 * hpProject is then checked for status "10", the creator, the supervisor and the address.
 */
package com.obleren.contactspace.project

import com.obleren.contactspace.settle
import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityBudgetBinding
import com.obleren.contactspace.databinding.ActivityPublishProjectBinding
import com.obleren.contactspace.entity.AttachInfo
import com.obleren.contactspace.ui.project.PublishProjectActivity
import com.obleren.contactspace.ui.project.business.BudgetActivity
import com.obleren.contactspace.ui.project.environment.ChooseLocationActivity
import com.obleren.contactspace.ui.project.environment.MaterialListActivity
import com.obleren.contactspace.ui.project.manager.TechniqueSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A business user publishes an EIA project (region, address, supervisor, materials); an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
class PublishProjectTest {

    @Test
    fun businessUserPublishesEiaProject() {
        val store = TestServer.server.store
        val biz = signInNew("13900000025", "3")
        val publish = Robolectric.buildActivity(PublishProjectActivity::class.java).setup().get()
        (publish.mBinding as ActivityPublishProjectBinding).btnEnvironment.performClick()
        // peek leaves the intent queued, so nextStartedActivity below still returns it.
        waitFor { shadowOf(publish).peekNextStartedActivity() != null }
        val start = shadowOf(publish).nextStartedActivity
        assertEquals(BudgetActivity::class.java.name, start.component!!.className)

        val a = Robolectric.buildActivity(BudgetActivity::class.java, start).setup().get()
        val b = a.mBinding as ActivityBudgetBinding
        // With the form still empty, submit must stop at the project name toast.
        b.btnSubmit.performClick()
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast())

        b.etName.setText("化工厂扩建环评")
        b.etCode.setText("2026-320500-01")
        b.etBuildName.setText("某化工有限公司")
        b.etContact.setText("张三")
        b.etPhone.setText("13912345678")
        settle() // the region list arrives
        b.btnRegion.performClick()
        val root = a.window.decorView
        // The province count is kept to check later that the 省 tab brings the same list back.
        val provinces = recyclerIn(root)!!.adapter!!.itemCount
        tapRow(a, 1) // a province; its tab shows above its cities
        val tab = root.findViewById<View>(R.id.province_layout)
        assertTrue(tab.isShown && tab.findViewById<TextView>(R.id.tv_province).text.isNotEmpty())
        tab.performClick() // back to the provinces through the 省 tab
        assertEquals(provinces, recyclerIn(root)!!.adapter!!.itemCount)
        // Starting again from the provinces, each tap on row 0 goes one level further; after the
        // third the region text must be filled.
        repeat(3) { tapRow(a) }
        assertTrue(b.tvRegion.text.isNotEmpty())

        b.btnAddress.performClick()
        val loc = shadowOf(a).nextStartedActivity
        assertEquals(ChooseLocationActivity::class.java.name, loc.component!!.className)
        // The location result carries only address, longitude and latitude. The address comes back
        // later as the project's detailAddress.
        shadowOf(a).receiveResult(loc, Activity.RESULT_OK,
            Intent().putExtra("address", "工业园区1号").putExtra("longitude", 120.6).putExtra("latitude", 31.3))
        b.btnManager.performClick()
        val pick = shadowOf(a).nextStartedActivity
        assertEquals(TechniqueSelectActivity::class.java.name, pick.component!!.className)
        // The supervisor picker is asked for users of role "4". The seed manager's id and a name
        // are returned as if picked.
        assertEquals("4", pick.getStringExtra("userRole"))
        val manager = store.userByPhone(TestServer.MANAGER)
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("id", manager.i("id")).putExtra("name", "经理"))
        b.btnFileList.performClick()
        val files = shadowOf(a).nextStartedActivity
        assertEquals(MaterialListActivity::class.java.name, files.component!!.className)
        // Each call makes a new empty list, so the eight AttachInfo slots are separate objects.
        val none = { mutableListOf<com.obleren.contactspace.data.api.project.request.UploadFile>() }
        shadowOf(a).receiveResult(files, Activity.RESULT_OK, Intent()
            .putExtra("attachInfo", AttachInfo(none(), none(), none(), none(), none(), none(), none(), none())).putExtra("reason", ""))

        b.btnSubmit.performClick()
        waitFor { a.isFinishing }
        // Found by name, since the new project's id is known only to the server.
        val p = store.first("hpProject") { it.s("projectName") == "化工厂扩建环评" }!!
        assertEquals("10", p.s("status"))
        assertEquals(biz.i("id"), p.i("createUser"))
        assertEquals(manager.i("id"), p.i("managerUserId"))
        assertEquals("工业园区1号", p.s("detailAddress"))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }
}
