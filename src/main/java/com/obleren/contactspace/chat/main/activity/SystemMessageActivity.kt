/*
 * Lists up to 100 stored system messages from the NIM SDK, lets the user accept or decline friend
 * requests, and can clear the whole list. The data list is also the adapter's list, so each change
 * to it is followed by notifyDataSetChanged. init loads the messages once and resets the unread
 * count. Item clicks go to onDeal, which answers the request through FriendService and then saves
 * the new status both in the SDK and on the message object.
 */
package com.obleren.contactspace.chat.main.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.main.adapter.SystemMessageAdapter
import com.obleren.contactspace.databinding.ActivitySystemNotificationMessageBinding
import com.obleren.contactspace.util.extensions.toast

/**
 * Friend and team requests: agree or reject a friend request; clear all.
 */
class SystemMessageActivity : BaseActivity<ActivitySystemNotificationMessageBinding>() {

    /**
     * Shared with the adapter: the screen refreshes only by changing this list and then notifying
     * the adapter.
     */
    private val data = mutableListOf<SystemMessage>()
    private val adapter = SystemMessageAdapter(data)

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setTitle("系统消息")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // Any child view other than R.id.agree counts as a decline, so a new clickable child in an
        // item would send a reject.
        adapter.setOnItemChildClickListener { _, view, position ->
            onDeal(data[position], view.id == R.id.agree)
        }
        // Clears the SDK store and the local list at once, without waiting for any result, then
        // shows the empty layout.
        mBinding.btnCleanAll.setOnClickListener {
            NIMClient.getService(SystemMessageService::class.java).clearSystemMessages()
            data.clear()
            adapter.notifyDataSetChanged()
            mBinding.emptyLayout.visibility = View.VISIBLE
        }
        // Offset 0, limit 100: messages past the first 100 are not shown. A null result still
        // clears the list, which leaves it empty and shows the empty layout.
        NIMClient.getService(SystemMessageService::class.java).querySystemMessages(0, 100)
            .setCallback(object : RequestCallbackWrapper<List<SystemMessage>>() {
                override fun onResult(code: Int, result: List<SystemMessage>?, exception: Throwable?) {
                    data.clear()
                    result?.let { data.addAll(it) }
                    adapter.notifyDataSetChanged()
                    mBinding.emptyLayout.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
                }
            })
        // Runs right after the query starts, without waiting for its callback.
        NIMClient.getService(SystemMessageService::class.java).resetSystemMessageUnreadCount()
    }

    private fun onDeal(message: SystemMessage, agree: Boolean) {
        NIMClient.getService(FriendService::class.java).ackAddFriendRequest(message.fromAccount, agree)
            .setCallback(object : RequestCallbackWrapper<Void>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    // Only code 200 counts as success; on any other code the message keeps its old
                    // status.
                    if (code != 200) {
                        toast("操作失败: $code")
                        return
                    }
                    val status = if (agree) SystemMessageStatus.passed else SystemMessageStatus.declined
                    // The status is written to the SDK store and to the object in the list, so the
                    // screen and later queries show the same result.
                    NIMClient.getService(SystemMessageService::class.java).setSystemMessageStatus(message.messageId, status)
                    message.status = status
                    adapter.notifyDataSetChanged()
                }
            })
    }
}
