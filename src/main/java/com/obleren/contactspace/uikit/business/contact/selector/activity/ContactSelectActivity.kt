/*
 * Lets the user pick friends or teams from a list and returns their ids. startActivityForResult
 * serializes an Option into the intent, and onCreate reads it back, loads teams or friend accounts
 * from the SDK, drops filtered items and shows the names in a single- or multi-choice list. The
 * confirm button collects the checked ids, checks the count against the Option's bounds and
 * finishes with them as a string list.
 */
package com.obleren.contactspace.uikit.business.contact.selector.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.team.TeamService
import com.obleren.contactspace.R
import com.obleren.contactspace.uikit.business.contact.core.item.ContactItem
import com.obleren.contactspace.uikit.business.contact.core.item.ContactItemFilter
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.uikit.common.ToastHelper
import com.obleren.contactspace.view.MyToolBar
import java.io.Serializable

/**
 * Picks friends or teams; the ids come back under "RESULT_DATA".
 */
class ContactSelectActivity : AppCompatActivity() {

    enum class ContactSelectType { BUDDY, TEAM }

    /**
     * Travels inside the intent, so it and any itemFilter set on it must be serializable. The
     * defaults allow any number of buddies from one up.
     */
    class Option : Serializable {
        var title: String = "选择联系人"
        var type: ContactSelectType = ContactSelectType.BUDDY
        var multi: Boolean = true
        var minSelectNum: Int = 1
        var maxSelectNum: Int = Int.MAX_VALUE
        var itemFilter: ContactItemFilter? = null
    }

    /**
     * Holds the items in the same order as the list rows, so a checked row position indexes this
     * list directly.
     */
    private lateinit var items: List<ContactItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nim_contact_select_activity)
        // The Option extra is required: without it the cast fails and the screen cannot open.
        val option = intent.getSerializableExtra(EXTRA_DATA) as Option
        findViewById<MyToolBar>(R.id.toolbar).setTitle(option.title)

        val contacts = if (option.type == ContactSelectType.TEAM) {
            NIMClient.getService(TeamService::class.java).queryTeamListBlock().map { ContactItem.Contact(it.id, it.name) }
        } else {
            NIMClient.getService(FriendService::class.java).friendAccounts.map { ContactItem.Contact(it, UserInfoHelper.getUserName(it)) }
        }
        // Keeps an item unless the filter returns true; with no filter, the null comparison keeps
        // every item.
        items = contacts.map { ContactItem(it) }.filter { option.itemFilter?.filter(it) != true }

        val listView = findViewById<ListView>(R.id.contactList)
        listView.choiceMode = if (option.multi) ListView.CHOICE_MODE_MULTIPLE else ListView.CHOICE_MODE_SINGLE
        val layout = if (option.multi) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_single_choice
        listView.adapter = ArrayAdapter(this, layout, items.map { it.displayName })

        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val checked = listView.checkedItemPositions
            // Positions never set in the sparse array read as false, so only checked rows count.
            // ArrayList is kept because the result extra needs one.
            val selected = ArrayList(items.indices.filter { checked[it] }.map { items[it].contact.contactId })
            // For example, with minSelectNum 2 and one row checked, the toast shows and the screen
            // stays open.
            if (selected.size < option.minSelectNum) {
                ToastHelper.showToast(this, "请至少选择${option.minSelectNum}项")
            } else if (selected.size > option.maxSelectNum) {
                ToastHelper.showToast(this, "最多选择${option.maxSelectNum}项")
            } else {
                setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(RESULT_DATA, selected))
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_DATA = "EXTRA_DATA"
        const val RESULT_DATA = "RESULT_DATA"

        @JvmStatic
        fun startActivityForResult(context: Context, option: Option, requestCode: Int) {
            val intent = Intent(context, ContactSelectActivity::class.java).putExtra(EXTRA_DATA, option)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
