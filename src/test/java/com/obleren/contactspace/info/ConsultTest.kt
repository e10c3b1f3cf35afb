/*
 * Opens the consultation screen and waits for its three common questions. It checks that sending
 * with an empty box only shows a prompt toast, and that sending a question replaces the list with
 * a single answer row.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.ui.consult.ConsultListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A question typed in the consultation screen gets its answer; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class ConsultTest {

    @Test
    fun questionGetsItsAnswer() {
        // This line is evaluated only for its side effect: TestServer.server is initialised before
        // the screen is built and starts asking for data.
        TestServer.server
        val screen = Robolectric.buildActivity(ConsultListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the common questions") { list.adapter!!.itemCount == 3 }

        // This send happens before any text is typed, so the screen must refuse with the prompt
        // toast.
        screen.findViewById<TextView>(R.id.btnSend).performClick()
        assertEquals("请输入您要咨询的问题", ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.etContent).setText("多久")
        screen.findViewById<TextView>(R.id.btnSend).performClick()
        // The list goes from three rows to exactly one. It is then measured and laid out so that
        // the row's view holder exists for the text check.
        waitFor("the answer") { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvQuestion)
        assertTrue(row.text.contains("报告表一般2-4周"))
    }
}
