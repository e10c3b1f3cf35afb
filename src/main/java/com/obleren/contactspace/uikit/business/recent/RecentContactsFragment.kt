/*
 * Shows the recent conversations from the IM SDK and keeps them current. init registers an
 * observer for recent-contact changes and runs a first query. Each change triggers a full re-query
 * rather than a merge, which replaces items and refreshes the whole adapter. After each load the
 * optional callback hears that loading finished and gets the summed unread count; it can also
 * supply digests for tip and custom messages and handle row clicks. The observer is unregistered
 * in onDestroyView.
 */
package com.obleren.contactspace.uikit.business.recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.TeamService
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.NimRecentContactListItemBinding
import com.obleren.contactspace.databinding.NimRecentContactsBinding
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The conversation list: newest first, with name, digest, time and unread count.
 */
class RecentContactsFragment : BaseFragment<NimRecentContactsBinding>() {

    private var callback: RecentContactsCallback? = null
    private val items = ArrayList<RecentContact>()
    private val adapter = RecentAdapter()

    /**
     * Held in a field so onDestroyView can unregister the same instance that init registered.
     */
    private val recentObserver = Observer<List<RecentContact>> { requestRecents() }

    fun setCallback(callback: RecentContactsCallback) {
        this.callback = callback
    }

    override fun init() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, true)
        requestRecents()
    }

    override fun onDestroyView() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, false)
        super.onDestroyView()
    }

    private fun requestRecents() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    // A null result leaves the list as it was, and a reply that arrives after the
                    // view is gone is dropped, so the binding is not touched.
                    if (result == null || view == null) return
                    items.clear()
                    items.addAll(result)
                    adapter.notifyDataSetChanged()
                    callback?.onRecentContactsLoaded()
                    // For example, two conversations with 3 and 4 unread messages report 7.
                    callback?.onUnreadCountChange(items.sumOf { it.unreadCount })
                }
            })
    }

    /**
     * Other types ask the callback for an attachment digest. They fall back to a custom-message
     * label when there is no attachment, no callback or a null answer.
     */
    private fun digest(recent: RecentContact): String = when (recent.msgType) {
        MsgTypeEnum.text -> recent.content
        MsgTypeEnum.image -> "[图片]"
        MsgTypeEnum.file -> "[文件]"
        // A null from the callback, or no callback at all, falls back to the message's own
        // content.
        MsgTypeEnum.tip -> callback?.getDigestOfTipMsg(recent) ?: recent.content
        else -> recent.attachment?.let { callback?.getDigestOfAttachment(recent, it) } ?: "[自定义消息]"
    }

    private inner class RecentAdapter : RecyclerView.Adapter<RecentAdapter.Holder>() {

        inner class Holder(val binding: NimRecentContactListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(NimRecentContactListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val recent = items[position]
            val b = holder.binding
            if (recent.sessionType == SessionTypeEnum.Team) {
                // Team names come from the SDK's local team data; when no team is found, the raw
                // team id is shown.
                val team = NIMClient.getService(TeamService::class.java).queryTeamBlock(recent.contactId)
                b.tvNickname.text = team?.name ?: recent.contactId
                b.imgHead.loadAvatar(team?.icon)
            } else {
                b.tvNickname.text = UserInfoHelper.getUserName(recent.contactId)
                b.imgHead.loadBuddyAvatar(recent.contactId)
            }
            b.tvMessage.text = digest(recent)
            b.tvDateTime.text = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(recent.time))
            // The badge hides at zero and caps its text, so 99 shows as 99 and 150 as 99+.
            b.unreadNumberTip.visibility = if (recent.unreadCount > 0) View.VISIBLE else View.GONE
            b.unreadNumberTip.text = if (recent.unreadCount > 99) "99+" else recent.unreadCount.toString()
            b.root.setOnClickListener { callback?.onItemClick(recent) }
        }
    }
}
