/*
 * Exercises the add-friend flows with the manager signed in to IM. It covers a phone search that
 * finds nobody, a search that opens a person card and sends a friend request, and a QR code read
 * from a saved picture through ScanActivity. It ends by joining a team that another user created.
 * Each screen is built from the intent the previous one started via startNext, and server effects
 * are read from the store's imSys and team tables.
 */
package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.contact.activity.AddFriendActivity
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.chat.team.activity.AdvancedTeamJoinActivity
import com.obleren.contactspace.uikit.business.session.activity.TeamMessageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.obleren.contactspace.ui.chat.ScanActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import java.io.File
import org.junit.Assert.assertEquals

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddFriendTest {

    // this class runs in its own sandbox (native graphics) with its own server: the JVM-wide setting goes back after it
    private val setting = System.getProperty("contactspace.server")

    @org.junit.After
    fun restoreSetting() {
        if (setting != null) System.setProperty("contactspace.server", setting)
    }

    @Test
    fun friendIsFoundByPhoneAndAskedAndAScannedTeamIsJoined() {
        // In the checks below, cs1 is the IM account of MANAGER and cs2 that of TECHNICIAN.
        imLoginAs(TestServer.MANAGER)
        val store = TestServer.server.store
        // A bare Activity serves as the host for static start helpers, whose intents are then
        // captured from it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        AddFriendActivity.start(host)
        val search = startNext<AddFriendActivity>(host)
        search.findViewById<EditText>(R.id.etSearchFriend).setText("13900000000")
        search.findViewById<Button>(R.id.btnSearch).performClick()
        // An unknown phone number ends with a toast and opens no new screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "未找到该用户" }

        search.findViewById<EditText>(R.id.etSearchFriend).setText(TestServer.TECHNICIAN)
        search.findViewById<Button>(R.id.btnSearch).performClick()
        val card = startNext<PersonInfoActivity>(search)
        val add = card.findViewById<Button>(R.id.btnFriend)
        // The card fills in asynchronously; the button reads as add-friend once the card has the
        // number and knows the two are not friends.
        waitFor { add.text == "添加好友" && card.findViewById<TextView>(R.id.tvPhone).text == TestServer.TECHNICIAN }
        add.performClick()
        // The request is stored as a system notice for cs2 from cs1 with the verify-request event,
        // as the other side would receive it.
        waitFor { store.table("imSys").any { it.s("accid") == "cs2" && it.s("from") == "cs1" && it.s("event") == "RECV_ADD_FRIEND_VERIFY_REQUEST" } }
        waitFor { ShadowToast.getTextOfLatestToast() == "好友请求已发送" }

        // 扫一扫: a person's code read from a picture opens the person's card
        val matrix = QRCodeWriter().encode("accId=cs2", BarcodeFormat.QR_CODE, 200, 200)
        // The ZXing bit matrix is copied pixel by pixel into a 200×200 bitmap, black for set bits
        // and white otherwise, so the album path decodes a real image.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val png = File(search.cacheDir, "code.png")
        // The PNG is written into the search activity's cache dir and handed to the scanner as a
        // file Uri.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        search.findViewById<View>(R.id.layoutScan).performClick()
        // The scan screen is started for a result; the captured request is reused below to send
        // the scanner's answer back to the search screen.
        val scanFor = shadowOf(search).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanFor.intent).setup().get()
        scan.findViewById<Button>(R.id.btnAlbum).performClick()
        // The album picker's result is answered with the PNG's Uri; ScanActivity decodes it and
        // puts the text into its result under the code extra.
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertEquals("accId=cs2", shadowOf(scan).resultIntent.getStringExtra("code"))
        // Passing the scanner's result code and intent to the search screen makes it open the card
        // for the account named in the code.
        shadowOf(search).receiveResult(scanFor.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        assertEquals("cs2", startNext<PersonInfoActivity>(search).intent.getStringExtra("account"))

        // a scanned team code of a team the user is not in: the join screen
        imPostAs(TestServer.TECHNICIAN, "team/create", "Name" to "巡检群", "type" to "Advanced", "members" to listOf<String>())
        val team = store.table("team").first { it.s("name") == "巡检群" }
        AdvancedTeamJoinActivity.start(host, team.s("teamId"))
        val join = startNext<AdvancedTeamJoinActivity>(host)
        waitFor { join.findViewById<TextView>(R.id.team_name).text == "巡检群" }
        join.findViewById<Button>(R.id.apply_join).performClick()
        // team is the record held in the store, so polling its members list sees the join once the
        // server adds cs1.
        waitFor { team.list("members").contains("cs1") }
        // After joining, the join screen opens the team chat and finishes itself.
        startNext<TeamMessageActivity>(join)
        assertTrue(join.isFinishing)
    }
}
