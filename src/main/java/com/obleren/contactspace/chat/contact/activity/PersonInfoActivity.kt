/*
 * Shows one user's card for the account passed in the intent and offers the friend actions.
 * onCreate wires the buttons and asks the SDK for the user's remote info, then fills in the avatar
 * and phone when it arrives. updateView sets the name and the button states from the local friend
 * list. It runs again on resume, after the fetch and after a deletion, so the card follows changes
 * made here or on the alias screen.
 */
package com.obleren.contactspace.chat.contact.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.VerifyType
import com.netease.nimlib.sdk.friend.model.AddFriendData
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obleren.contactspace.R
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.MyToolBar

/**
 * A user's card: name and phone; for a friend, alias, chat and removal; for anyone else, a
 * friend request.
 */
class PersonInfoActivity : AppCompatActivity() {

    private lateinit var account: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.person_info_activity)
        // The extra is required; starting this screen without it throws at once, which start()
        // avoids.
        account = intent.getStringExtra(EXTRA_ACCOUNT)!!
        findViewById<MyToolBar>(R.id.toolbar).setTitle("个人信息")
        findViewById<Button>(R.id.btnSendMessage).setOnClickListener {
            SessionHelper.startP2PSession(this, account)
        }
        findViewById<Button>(R.id.btnAlias).setOnClickListener {
            UserExtraActivity.startActivity(this, account)
        }
        findViewById<Button>(R.id.btnFriend).setOnClickListener { onFriendClick() }
        // The name comes from UserInfoHelper and not from this result, so only the avatar and
        // phone depend on the fetch.
        NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
            .setCallback(object : RequestCallbackWrapper<List<NimUserInfo>>() {
                override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                    // An empty or null list stops here and leaves the avatar and phone unset.
                    if (result.isNullOrEmpty()) {
                        toast("用户不存在")
                        return
                    }
                    findViewById<HeadImageView>(R.id.ivHead).loadAvatar(result[0].avatar)
                    findViewById<TextView>(R.id.tvPhone).text = result[0].mobile
                    updateView()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs again on return, for example from the alias screen, since the name and friend state
        // may have changed there.
        updateView()
    }

    private fun updateView() {
        findViewById<TextView>(R.id.tvName).text = UserInfoHelper.getUserName(account)
        // On one's own card the chat and friend buttons are hidden; the alias button depends only
        // on friendship.
        val self = account == NimCache.getAccount()
        val friend = NIMClient.getService(FriendService::class.java).isMyFriend(account)
        findViewById<View>(R.id.btnSendMessage).visibility = if (self) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btnAlias).visibility = if (friend) View.VISIBLE else View.GONE
        val btnFriend = findViewById<Button>(R.id.btnFriend)
        btnFriend.visibility = if (self) View.GONE else View.VISIBLE
        // One button both deletes and adds. onFriendClick checks friendship again when pressed and
        // does not rely on this label.
        btnFriend.text = if (friend) "删除好友" else "添加好友"
    }

    private fun onFriendClick() {
        val service = NIMClient.getService(FriendService::class.java)
        if (service.isMyFriend(account)) {
            service.deleteFriend(account).setCallback(object : RequestCallbackWrapper<Void>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    // Code 200 counts as success here; any other code is shown in the toast.
                    if (code == 200) toast("已删除好友") else toast("删除失败: $code")
                    updateView()
                }
            })
        } else {
            // Sends a request the other side must accept, with an empty note. Nothing changes
            // locally, so updateView is not run again.
            service.addFriend(AddFriendData(account, VerifyType.VERIFY_REQUEST, ""))
                .setCallback(object : RequestCallbackWrapper<Void>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                        if (code == 200) toast("好友请求已发送") else toast("添加失败: $code")
                    }
                })
        }
    }

    companion object {
        /**
         * Key under which start() passes the account and onCreate reads it.
         */
        private const val EXTRA_ACCOUNT = "account"

        @JvmStatic
        fun start(context: Context, account: String) {
            context.startActivity(Intent(context, PersonInfoActivity::class.java).putExtra(EXTRA_ACCOUNT, account))
        }
    }
}
