/*
 * Binds each CommentItem to an item_article_comment row showing name, content, date and avatar. A
 * nested vertical list shows the comment's reply records through the topic package's
 * SimpleReplyAdapter.
 */
package com.obleren.contactspace.ui.news.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.util.extensions.ifEmpty

class AllCommentAdapter(data: MutableList<CommentItem>) : BaseQuickAdapter<CommentItem, BaseViewHolder>(R.layout.item_article_comment, data) {
    override fun convert(helper: BaseViewHolder, item: CommentItem) {
        val ivCommentHead = helper.getView<ImageView>(R.id.ivCommentHead)
        // The fallback string is built before ifEmpty runs, so account must be non-null and at
        // least 7 characters long even when nickName is set; for example, an 11-character account
        // keeps its last 4 characters.
        helper.setText(R.id.tvUsername, item.nickName.ifEmpty("手机用户" + item.account!!.substring(7)))
        helper.setText(R.id.tvContent, item.content)
        helper.setText(R.id.tvDate, item.insertTime)
        if (item.avatarPath.isNotBlank()) {
            Glide.with(context).load(Constant.BASE_URL + item.avatarPath).into(ivCommentHead)
        } else {
            // Clearing the image stops a recycled view from keeping an earlier comment's avatar.
            Glide.with(context).clear(ivCommentHead)
        }
        val replyRv = helper.getView<RecyclerView>(R.id.replyRecycleView)
        replyRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A new layout manager and a new adapter are made on every bind, and replyPage must be
        // non-null.
        replyRv.adapter = com.obleren.contactspace.ui.topic.adapter.SimpleReplyAdapter(item.replyPage!!.records)



    }
}
