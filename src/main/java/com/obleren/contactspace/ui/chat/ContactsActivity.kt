/*
 * Shows the user's friends as a plain list of display names and links to adding friends, the
 * organisation directory and system messages. The friend accounts are fetched again on every
 * resume. Item clicks read that same accounts list, so rows and accounts stay aligned by position.
 */
package com.obleren.contactspace.ui.chat

import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.contact.activity.AddFriendActivity
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.chat.main.activity.OrganizationActivity
import com.obleren.contactspace.chat.main.activity.SystemMessageActivity
import com.obleren.contactspace.databinding.ActivityContactsBinding
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper

/**
 * Friends, the organisation directory and system messages.
 */
class ContactsActivity : BaseActivity<ActivityContactsBinding>() {

    /**
     * Account IDs behind the rows; entry i matches row i of the adapter built in onResume, and a
     * click opens PersonInfoActivity for that account.
     */
    private var accounts: List<String> = emptyList()

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setTitle("通讯录")
        // The add button and the search box both open AddFriendActivity.
        mBinding.btnAdd.setOnClickListener { AddFriendActivity.start(this) }
        mBinding.btnToSearch.setOnClickListener { AddFriendActivity.start(this) }
        findViewById<TextView>(R.id.tvOrganization).setOnClickListener {
            startActivity(Intent(this, OrganizationActivity::class.java))
        }
        findViewById<TextView>(R.id.tvSystemMessage).setOnClickListener {
            startActivity(Intent(this, SystemMessageActivity::class.java))
        }
        findViewById<ListView>(R.id.friendList).setOnItemClickListener { _, _, position, _ ->
            PersonInfoActivity.start(this, accounts[position])
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up friends added on other screens once the user returns
        // here.
        accounts = NIMClient.getService(FriendService::class.java).friendAccounts
        findViewById<ListView>(R.id.friendList).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, accounts.map { UserInfoHelper.getUserName(it) })
    }
}
