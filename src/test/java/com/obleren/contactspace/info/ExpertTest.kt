/*
 * Covers the expert library in two tests. The first clicks an expert in the list and builds
 * ExpertDetailActivity from the exact intent the list started. It compares the shown name with the
 * store's expertName for the passed expertId. It then checks that 咨询 leads a guest to
 * LoginActivity and, once a manager is logged in, leads to ConsultListActivity. The second test
 * drives the region popup through a local helper and compares the expert names the list holds
 * after each choice.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.settle
import com.obleren.contactspace.waitFor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.consult.ConsultListActivity
import com.obleren.contactspace.ui.expert.activity.ExpertDetailActivity
import com.obleren.contactspace.ui.expert.activity.ExpertListActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An expert of the library opens with the profile; 咨询 asks a guest to log in, a user gets the consultation; the region filter finds the experts within the region. */
@RunWith(RobolectricTestRunner::class)
class ExpertTest {

    @Test
    fun expertProfileLeadsToConsultation() {
        // The guest state must hold when btn_consult is first pressed, so that the login redirect
        // can be asserted before loginAs.
        SPUtil.setLogin(false)
        TestServer.server
        val list = Robolectric.buildActivity(ExpertListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the experts") { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.clickRow(0)
        val open = shadowOf(list).nextStartedActivity
        assertEquals(ExpertDetailActivity::class.java.name, open.component!!.className)

        // Reusing the started intent carries the expertId extra into the detail screen.
        val detail = Robolectric.buildActivity(ExpertDetailActivity::class.java, open).setup().get()
        waitFor("the profile") { detail.findViewById<TextView>(R.id.tv_expert_name).text.isNotEmpty() }
        // The id is read from the same intent, so the expected name comes from the store record
        // the detail screen was asked for.
        val id = open.getIntExtra("expertId", 0)
        assertEquals(TestServer.server.store.first("expert") { it.i("id") == id }.s("expertName"),
            detail.findViewById<TextView>(R.id.tv_expert_name).text.toString())

        detail.findViewById<android.view.View>(R.id.btn_consult).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // The same detail screen is reused after logging in. So the second press gives a different
        // result only if the login state is checked at click time, not when the screen is built.
        TestServer.loginAs(TestServer.MANAGER)
        detail.findViewById<android.view.View>(R.id.btn_consult).performClick()
        assertEquals(ConsultListActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    /** The region popup: a whole province (上海) and a district (北京 东城区) find the experts within them. */
    @Test
    fun regionFindsItsExperts() {
        TestServer.server
        val list = Robolectric.buildActivity(ExpertListActivity::class.java).setup().get()
        waitFor("the experts") { list.dataList.isNotEmpty() }
        // Waiting for the experts alone does not cover the region request. The popup's province
        // and city rows depend on that request.
        settle() // the region list arrives
        // choose opens the region popup from tv_nationwide and clicks the province row, then the
        // city row. It returns the names in dataList once dataList is non-empty. province and city
        // are row positions, not codes.
        fun choose(province: Int, city: Int): List<String> {
            list.findViewById<android.view.View>(R.id.tv_nationwide).performClick()
            list.window.decorView.findViewById<RecyclerView>(R.id.rv_province).clickRow(province)
            list.window.decorView.findViewById<RecyclerView>(R.id.rv_city).clickRow(city)
            waitFor("the experts of the region") { list.dataList.isNotEmpty() }
            return list.dataList.map { it.expertName }
        }
        assertEquals(listOf("周敏"), choose(1, 0)) // 上海, its first entry: the whole province
        assertEquals(listOf("陈立新"), choose(0, 1)) // 北京, 东城区
    }
}
