/*
 * Checks a one-to-one chat opened from a person card. Messages the technician posts through
 * imPostAs must appear in the list. The manager then sends text, an image from the picker and a
 * file from FileBrowserActivity. Each send is confirmed in the server's imMsg table by sender,
 * type and content, and the final list count is compared with the count taken before sending.
 * shownTexts lays the RecyclerView out at a fixed size so its rows exist, then reads every
 * TextView in them.
 */
package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.chat.file.browser.FileBrowserActivity
import com.obleren.contactspace.uikit.business.session.activity.P2PMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatSessionTest {

    /**
     * A function rather than a value, so each check reads the table as it stands at that moment.
     */
    private fun messages() = TestServer.server.store.table("imMsg")

    private fun shownTexts(list: RecyclerView): List<String> {
        // An explicit measure and layout at 1080×5000 makes the RecyclerView create child views
        // for its items; it only creates them during layout.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        // Texts are collected row by row in child order, including text in views that are not
        // visible.
        return (0 until list.childCount).flatMap { i ->
            val texts = mutableListOf<String>()
            fun walk(v: android.view.View) {
                if (v is android.widget.TextView) texts.add(v.text.toString())
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
            }
            walk(list.getChildAt(i))
            texts
        }
    }

    @Test
    fun p2pChatReceivesAndSendsTextImageAndFile() {
        imLoginAs(TestServer.MANAGER)
        val tech = imAccount(TestServer.TECHNICIAN).s("neteaseAccid")
        // Two incoming messages: a plain text and a custom attachment of type 9, which the list
        // renders with the 会议开始 text checked below.
        imPostAs(TestServer.TECHNICIAN, "send", "uuid" to "t1", "sessionType" to "P2P", "to" to "cs1", "type" to "text", "content" to "经理好")
        imPostAs(TestServer.TECHNICIAN, "send", "uuid" to "t2", "sessionType" to "P2P", "to" to "cs1", "type" to "custom",
            "attach" to """{"type":9,"data":{"action":1,"info":{"accId":"cs2","startTime":0}}}""")

        // the person's card opens the chat
        val host = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        PersonInfoActivity.start(host, tech)
        val card = startNext<PersonInfoActivity>(host)
        // The card fills in asynchronously, and the send button is usable only once it shows.
        waitFor { card.findViewById<android.view.View>(R.id.btnSendMessage).visibility == android.view.View.VISIBLE }
        card.findViewById<android.view.View>(R.id.btnSendMessage).performClick()
        val chat = startNext<P2PMessageActivity>(card)
        val list = chat.findViewById<RecyclerView>(R.id.messageListView)
        // Both incoming messages must be listed before the count is taken; the last check expects
        // exactly three more rows than this.
        waitFor { list.adapter!!.itemCount >= 2 }
        val shown = list.adapter!!.itemCount
        assertTrue(shownTexts(list).containsAll(listOf("经理好", "会议开始")))

        // a blank text is not sent
        val sent = messages().size
        // Sending with an empty box must add nothing. The size check after the real text shows
        // that exactly one row was added.
        chat.findViewById<android.view.View>(R.id.buttonSendMessage).performClick()
        chat.findViewById<EditText>(R.id.editTextMessage).setText("收到")
        chat.findViewById<android.view.View>(R.id.buttonSendMessage).performClick()
        waitFor { messages().any { it.s("from") == "cs1" && it.s("content") == "收到" } }
        assertEquals(sent + 1, messages().size)

        // an image from the picker
        val actions = chat.findViewById<LinearLayout>(R.id.actionsLayout)
        val png = File(chat.cacheDir, "pic.png")
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Child 0 of the actions row opens the image picker for a result, which the test answers
        // with the 4×4 PNG.
        actions.getChildAt(0).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        waitFor { messages().any { it.s("from") == "cs1" && it.s("type") == "image" } }

        // a file from the file browser
        val doc = File(Environment.getExternalStorageDirectory(), "report.txt").apply { writeText("report") }
        actions.getChildAt(1).performClick()
        val browse = shadowOf(chat).nextStartedActivityForResult
        val browser = org.robolectric.Robolectric.buildActivity(FileBrowserActivity::class.java, browse.intent).setup().get()
        val files = browser.findViewById<ListView>(R.id.file_list)
        val at = (0 until files.adapter.count).first { (files.adapter.getItem(it) as File).name == "report.txt" }
        // Clicking the row picks the file and sets the browser's result, which is handed back to
        // the chat as if the browser had closed.
        files.performItemClick(null, at, 0)
        shadowOf(chat).receiveResult(browse.intent, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
        waitFor { messages().any { it.s("from") == "cs1" && it.s("type") == "file" && it.s("attach").contains("report.txt") } }
        // Text, image and file give three new rows after the two received ones.
        waitFor { list.adapter!!.itemCount == shown + 3 }
    }
}
