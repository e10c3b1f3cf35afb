/*
 * Seeds two income records for a logged-in technician in the stub server's store, opens the bill
 * list and checks that its first row is the record inserted last, with its name and its
 * incomeAmount shown as a signed two-decimal figure.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.ui.wallet.BillListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bill list shows the technician's income, newest first. */
@RunWith(RobolectricTestRunner::class)
class BillListTest {

    @Test
    fun billsShowTheIncome() {
        val user = TestServer.loginAs(TestServer.TECHNICIAN)
        val store = TestServer.server.store
        // Both records belong to the logged-in user. The second is inserted last, so in a
        // newest-first list it is row 0.
        store.insert("income", Rec.of("userId", user.id, "incomeName", "项目A技术费", "incomeAmount", 800.0, "totalAmount", 800.0, "createUser", 0))
        store.insert("income", Rec.of("userId", user.id, "incomeName", "项目B技术费", "incomeAmount", 1200.5, "totalAmount", 2000.5, "createUser", 0))
        val screen = Robolectric.buildActivity(BillListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the bills") { (list.adapter?.itemCount ?: 0) >= 2 }
        // The list is measured and laid out before findViewHolderForAdapterPosition is called,
        // because that call returns a bound row only once the list has been laid out. Without this
        // step the !! below would fail.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("项目B技术费", row.findViewById<TextView>(R.id.tvBillName).text.toString())
        // The amount comes from incomeAmount, not totalAmount: 1200.5 is shown as "+1200.50"
        // rather than as totalAmount's 2000.5.
        assertEquals("+1200.50", row.findViewById<TextView>(R.id.tvBillAmount).text.toString())
    }
}
