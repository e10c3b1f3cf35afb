package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.main.activity.AvCallActivity
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.uikit.business.session.activity.P2PMessageActivity
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AvCallTest {

    @Test
    fun videoCallWithAFriendOpensTheCallScreenUntilHungUp() {
        imLoginAs(TestServer.MANAGER)
        val store = TestServer.server.store
        val stranger = store.createUser("13800009999", "Pass123456").s("neteaseAccid")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // not a friend: no call
        SessionHelper.startP2PSession(host, stranger)
        val strangerChat = startNext<P2PMessageActivity>(host)
        strangerChat.findViewById<LinearLayout>(R.id.actionsLayout).getChildAt(2).performClick()
        assertEquals("你们不是好友关系，不能视频通话", ShadowToast.getTextOfLatestToast())

        imPostAs(TestServer.TECHNICIAN, "friend/add", "account" to "cs1", "verify" to "DIRECT_ADD", "msg" to "")
        waitFor { NIMClient.getService(FriendService::class.java).isMyFriend("cs2") }
        SessionHelper.startP2PSession(host, "cs2")
        val chat = startNext<P2PMessageActivity>(host)
        chat.findViewById<LinearLayout>(R.id.actionsLayout).getChildAt(2).performClick()
        clickText(chat, "视频通话")
        val call = startNext<AvCallActivity>(chat)
        assertTrue(MainApplication.avStatus)
        waitFor { call.findViewById<TextView>(R.id.tvName).text == UserInfoHelper.getUserName("cs2") }
        assertTrue(call.findViewById<TextView>(R.id.tvState).text.contains("视频"))
        call.findViewById<Button>(R.id.btnHangUp).performClick()
        assertTrue(call.isFinishing)
    }
}
