/*
 * Covers the contacts screens with the manager (IM account cs1) signed in. It checks the
 * organisation directory grouped by role, friend requests handled in the system messages, the
 * friend list, and setting a friend's alias. Users are created directly in the server store, and
 * other accounts' IM actions are posted with imPostAs. Each screen is then built from the intent
 * its caller started. RecyclerView rows are read only after an explicit measure and layout, and
 * server effects are checked in the imFriend table.
 */
package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.chat.main.activity.SystemMessageActivity
import com.obleren.contactspace.ui.chat.ContactsActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.SystemMessageService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    /** The organisation directory holds the caller's enterprise only. */
    @Test
    fun organisationDirectoryHoldsTheCallersEnterpriseOnly() {
        // Two extra approved users with role 3, one in enterprise 1 and one in enterprise 3. The
        // test expects the manager's enterprise to be 1, so only the first may be listed.
        for ((phone, name, ent) in listOf(Triple("13900000044", "赵同事", 1), Triple("13900000144", "刘外司", 3)))
            TestServer.server.store.createUser(phone, "Pass12345").putAll(mapOf("userRole" to "3", "auditStatus" to "1", "realName" to name, "enterpriseId" to ent))
        imLoginAs(TestServer.MANAGER)
        val contacts = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        contacts.findViewById<TextView>(R.id.tvOrganization).performClick()
        val directory = startNext<com.obleren.contactspace.chat.main.activity.OrganizationActivity>(contacts)
        val list = directory.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the directory") { (list.adapter?.itemCount ?: 0) > 0 }
        // rows lays the list out again on every call, because expanding a group changes its
        // children. It keeps only the rows that contain the given view id, which tells group
        // headers apart from user rows.
        fun rows(id: Int) = list.run { measure(0, 0); layout(0, 0, 1080, 5000); (0 until childCount).map { getChildAt(it) }.filter { it.findViewById<TextView>(id) != null } }
        val headers = rows(R.id.txt_catalog)
        // There is one header per role, each with its member count, and the new enterprise-1 user
        // is the only member of the first group.
        org.junit.Assert.assertEquals(listOf("业务员 (1)", "技术员 (1)", "管理员 (1)"), headers.map { it.findViewById<TextView>(R.id.txt_catalog).text.toString() })
        // Tapping the first header expands it, and its user row shows the role prefix joined to
        // the real name with a dash.
        headers[0].performClick()
        org.junit.Assert.assertEquals(listOf("业务-赵同事"), rows(R.id.organization_user_name).map { it.findViewById<TextView>(R.id.organization_user_name).text.toString() })
    }

    @Test
    fun friendRequestIsAgreedInSystemMessagesAndTheFriendIsListed() {
        imLoginAs(TestServer.MANAGER)
        val store = TestServer.server.store
        // someone who signs up after the IM log-in adds the manager at once; the technician asks
        store.createUser("13800009901", "Newcomer123")["realName"] = "赵工"
        // A direct add and a verify request leave two unread system messages; waiting for that
        // count makes sure both reached the client.
        imPostAs("13800009901", "friend/add", "account" to "cs1", "verify" to "DIRECT_ADD", "msg" to "")
        imPostAs(TestServer.TECHNICIAN, "friend/add", "account" to "cs1", "verify" to "VERIFY_REQUEST", "msg" to "我是李工")
        waitFor { NIMClient.getService(SystemMessageService::class.java).querySystemMessageUnreadCountBlock() == 2 }

        // both are named the first time the screens open
        val controller = Robolectric.buildActivity(ContactsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContactsActivity::class.java)).setup()
        val contacts = controller.get()
        val listed = contacts.findViewById<ListView>(R.id.friendList).adapter
        // The direct add already made a friendship, so only that user is listed before the request
        // is agreed.
        assertEquals(listOf("赵工"), (0 until listed.count).map { listed.getItem(it) })
        contacts.findViewById<TextView>(R.id.tvSystemMessage).performClick()
        val messages = startNext<SystemMessageActivity>(contacts)
        val list = messages.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        // Both senders are shown by name, not by account id, in the system messages.
        assertEquals(setOf("赵工", "李工"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.from_account_text).text.toString() }.toSet())
        // The row is picked by its request message; agreeing to it writes the friendship of cs1
        // and cs2 to imFriend and marks the row as agreed.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.content_text).text.contains("我是李工") }
        row.findViewById<Button>(R.id.agree).performClick()
        waitFor { store.table("imFriend").any { it.s("accid") == "cs1" && it.s("account") == "cs2" } }
        waitFor { row.findViewById<TextView>(R.id.operator_result).text == "已同意" }

        // back in the contacts the new friend is listed and opens the card
        waitFor { store.table("imFriend").isNotEmpty() && com.netease.nimlib.sdk.NIMClient.getService(
            com.netease.nimlib.sdk.friend.FriendService::class.java).isMyFriend("cs2") }
        // Pausing and resuming the activity makes it reload the friend list.
        controller.pause().resume()
        val friends = contacts.findViewById<ListView>(R.id.friendList)
        // The item is found by the name the store gives cs2, which is the text the list shows.
        val at = (0 until friends.adapter.count).first { friends.adapter.getItem(it) == store.nameOf(store.userByAccid("cs2")) }
        friends.performItemClick(null, at, 0)
        val card = startNext<PersonInfoActivity>(contacts)
        // Once the card knows the two are friends, its button offers to delete the friend instead.
        waitFor { card.findViewById<Button>(R.id.btnFriend).text == "删除好友" }

        // the friend's alias
        card.findViewById<Button>(R.id.btnAlias).performClick()
        val extra = startNext<com.obleren.contactspace.chat.contact.activity.UserExtraActivity>(card)
        extra.findViewById<android.widget.EditText>(R.id.etName).setText("李工(现场)")
        extra.findViewById<View>(R.id.btnSave).performClick()
        // Saving sets the alias on the manager's friend record for cs2 and then closes the screen.
        waitFor { store.table("imFriend").any { it.s("accid") == "cs1" && it.s("account") == "cs2" && it.s("alias") == "李工(现场)" } }
        waitFor { extra.isFinishing }
    }
}
