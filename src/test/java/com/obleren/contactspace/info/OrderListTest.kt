package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.ui.order.OrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 23: my orders list the user's orders with their state. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    @Test
    fun myOrdersShowTheirState() {
        val user = TestServer.loginAs(TestServer.MANAGER)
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
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("朝阳区某印刷厂废气检测", row.findViewById<TextView>(R.id.item_order_title).text.toString())
        assertEquals("已支付", row.findViewById<TextView>(R.id.item_order_status).text.toString())
        assertEquals("¥50.00", row.findViewById<TextView>(R.id.item_order_price).text.toString())
    }
}
