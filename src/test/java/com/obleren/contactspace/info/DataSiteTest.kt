/*
 * Takes one record of the data-site list through the guest, logged-in and buying paths. A guest's
 * click starts LoginActivity, and a logged-in technician's click is refused with a toast until the
 * report is bought. Pressing 购买 ends in the "未安装微信，订单未支付" toast. The store is then read to check
 * that exactly one order exists for the user, named after the clicked record and with orderStatus
 * "0".
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.site.DataSiteActivity
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A guest tapping a record is sent to log in; a nearby record's report is refused before buying; buying makes an order that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class DataSiteTest {

    @Test
    fun buyingARecordLeavesAnUnpaidOrder() {
        // The logged-out flag is forced first so that the first click takes the guest path,
        // whatever earlier tests left behind.
        SPUtil.setLogin(false)
        TestServer.server
        val screen = Robolectric.buildActivity(DataSiteActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the nearby records") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // The title of row 0 is kept before any clicks, so the order's projectName can be compared
        // with it at the end.
        val name = list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.item_search_place_title).text.toString()

        // a guest is sent to log in
        list.clickRow(0)
        // peekNextStartedActivity does not consume the started intent, so nextStartedActivity
        // below can still read it.
        waitFor("the log-in screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val user = TestServer.loginAs(TestServer.TECHNICIAN)
        list.clickRow(0)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "请先购买该检测报告" }
        // clickText runs on the whole decor view, so it can reach views outside the activity's
        // content layout, such as those of a dialog.
        screen.window.decorView.clickText("购买")
        waitFor("the payment answer") { ShadowToast.getTextOfLatestToast() == "未安装微信，订单未支付" }

        // Orders are filtered by the logged-in user's id, so orders of other users in the store do
        // not change the expected count of 1.
        val orders = TestServer.server.store.where("order") { it.i("userId") == user.id }
        assertEquals(1, orders.size)
        assertEquals(name, orders[0].s("projectName"))
        assertEquals("0", orders[0].s("orderStatus"))
    }
}
