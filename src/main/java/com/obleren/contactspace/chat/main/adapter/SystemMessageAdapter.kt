/*
 * Lists system notifications such as friend and team verification requests, showing the sender's
 * avatar and name, the request text, and either agree and reject buttons or the recorded result.
 * Friend requests are worded with targetId directly. Team requests first show targetId and are
 * reworded with the team name when an asynchronous team search returns. A tag on the content view
 * guards that late write, so a recycled row is not overwritten.
 */
package com.obleren.contactspace.chat.main.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.UserService
import com.obleren.contactspace.R
import com.obleren.contactspace.chat.MessageHelper
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper

class SystemMessageAdapter(data: MutableList<SystemMessage>) :
    BaseQuickAdapter<SystemMessage, BaseViewHolder>(
        R.layout.item_message_system_notification,
        data
    ) {

    init {
        // Registering these ids sends agree and reject taps to the child-click listener that the
        // owner sets, instead of handling them here.
        addChildClickViewIds(R.id.agree, R.id.reject)
    }

    override fun convert(holder: BaseViewHolder, item: SystemMessage) {
        val account = item.fromAccount

        // Reads the user info available for the sender; when it is null the row shows the default
        // avatar instead of loading one.
        val user = NIMClient.getService(UserService::class.java).getUserInfo(account)
        // load head image
        val options = RequestOptions.placeholderOf(R.mipmap.icon_avatar_default)
            .error(R.mipmap.icon_avatar_default)
        if (user != null) {
            Glide.with(context!!).load(user.avatar).apply(options)
                .into(holder.getView<ImageView>(R.id.from_account_head_image))
        } else {
            holder.setImageResource(
                R.id.from_account_head_image, R.mipmap.icon_avatar_default
            )
        }
        // from nick
        holder.setText(
            R.id.from_account_text,
            UserInfoHelper.getUserDisplayNameEx(item.fromAccount, "我")
        )

        // operator button
        if (!MessageHelper.isVerifyMessageNeedDeal(item)) {
            // Messages that need no handling hide the whole button area, so neither buttons nor a
            // result are shown.
            holder.setGone(R.id.operator_layout, true)
        } else {
            // Each branch sets the visibility of all three views because rows are reused and may
            // still carry the state of an earlier message.
            holder.setGone(R.id.operator_layout, false)
            if (item.status == SystemMessageStatus.init) { // 验证消息未处理状态，等待用户处理
                holder.setGone(R.id.operator_result, true)
                holder.setGone(R.id.agree, false)
                holder.setGone(R.id.reject, false)
            } else { // 验证消息已经处理，显示处理结果
                holder.setGone(R.id.agree, true)
                holder.setGone(R.id.reject, true)
                holder.setGone(R.id.operator_result, false)
                holder.setText(
                    R.id.operator_result,
                    MessageHelper.getVerifyNotificationDealResult(
                        item
                    )
                )
            }
        }

        // Tags the text view with the message this row now shows, so the team search callback can
        // compare against it before writing.
        holder.getView<View>(R.id.content_text).tag = item
        if (item.type == SystemMessageType.AddFriend) {  // 好友验证
            holder.setText(
                R.id.content_text,
                MessageHelper.getVerifyNotificationText(
                    item,
                    item.targetId
                )
            )
        } else { // 群验证
            // Team requests show targetId first, then the team name once searchTeam calls back
            // for a row still bound to this item; onFailed and onException leave content_text
            // unchanged.
            holder.setText(
                R.id.content_text,
                MessageHelper.getVerifyNotificationText(
                    item,
                    item.targetId
                )
            )
            NIMClient.getService(TeamService::class.java).searchTeam(item.targetId)
                .setCallback(object : RequestCallback<Team> {
                    override fun onSuccess(team: Team?) {
                        // Reference comparison with the captured item drops results for a row that
                        // has since been rebound to another message.
                        if (holder.getView<View>(R.id.content_text).tag !== item) return
                        // A null team falls back to the targetId wording that is already set.
                        team?.let {
                            holder.setText(
                                R.id.content_text,
                                MessageHelper.getVerifyNotificationText(
                                    item,
                                    it.name
                                )
                            )
                        } ?: holder.setText(
                            R.id.content_text,
                            MessageHelper.getVerifyNotificationText(
                                item,
                                item.targetId
                            )
                        )
                    }

                    override fun onFailed(i: Int) {}
                    override fun onException(throwable: Throwable) {}
                })
        }
    }
}
