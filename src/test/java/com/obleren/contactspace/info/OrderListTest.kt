/*
 * Seeds the stub store with one unpaid and one paid order for the signed-in manager, opens the
 * order list and checks the first row's title, status text and two-decimal price. It then taps 查看
 * on both rows. The paid row's tap must start the web screen. The unpaid row's tap must end in the
 * toast saying WeChat is not installed, with the stored order still at status "0".
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.ui.order.OrderListActivity
import com.obleren.contactspace.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My orders list the user's orders with their state; 查看 opens a paid order's report and takes an unpaid one to payment. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    @Test
    fun myOrdersShowTheirState() {
        val user = TestServer.loginAs(TestServer.MANAGER)
        // The returned record is kept so its status can be read again after the payment attempt.
        val unpaid = TestServer.server.store.insert(
            "order", Rec.of(
                "userId", user.id, "detectInfoId", 2, "projectName", "海淀区某实验室废水检测",
                "payAmount", 30.0, "orderStatus", "0", "orderNo", "DD0000", "payTime", ""
            )
        )
        // paid: marked so here, as no payment service can pay it
        TestServer.server.store.insert(
            "order", Rec.of(
                "userId", user.id, "detectInfoId", 1, "projectName", "朝阳区某印刷厂废气检测",
                "payAmount", 50.0, "orderStatus", "1", "orderNo", "DD0001", "payTime", "2026-12-01 10:00:00"
            )
        )
        val screen = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the orders") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Position 0 must hold the paid order, although it was inserted second.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("朝阳区某印刷厂废气检测", row.findViewById<TextView>(R.id.item_order_title).text.toString())
        assertEquals("已支付", row.findViewById<TextView>(R.id.item_order_status).text.toString())
        // payAmount 50.0 is shown with the ¥ sign and two decimals.
        assertEquals("¥50.00", row.findViewById<TextView>(R.id.item_order_price).text.toString())

        // 查看: the paid order's report opens; the unpaid order goes to payment, which leaves it unpaid
        val browse = row.findViewById<TextView>(R.id.item_order_browse)
        assertEquals("查看", browse.text.toString())
        browse.performClick()
        // peek leaves the intent queued, so nextStartedActivity on the next line can still take it
        // and check its class.
        waitFor("the report") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(WebViewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Row 1 is the unpaid order; its holder exists from the layout done above.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.item_order_browse).performClick()
        waitFor("the payment answer") { ShadowToast.getTextOfLatestToast() == "未安装微信，订单未支付" }
        // Reads the status from the record that insert returned.
        assertEquals("0", unpaid.s("orderStatus"))
    }
}
