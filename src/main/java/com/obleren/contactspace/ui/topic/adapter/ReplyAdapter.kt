/*
 * Binds comment replies: name, date, avatar and text. A reply aimed at another reply also quotes
 * that person and their words. The action link reads delete for the signed-in user's own replies
 * and reply for everyone else's. A tap only reports the row position with OPERATION_DEL or
 * OPERATION_REPLY to the listener, which does the actual work.
 */
package com.obleren.contactspace.ui.topic.adapter

import android.text.Html
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.comment.response.ReplyItem
import com.obleren.contactspace.util.SPUtil

class ReplyAdapter(data: MutableList<ReplyItem>? = null) : BaseQuickAdapter<ReplyItem, BaseViewHolder>(R.layout.item_reply_list, data),
    LoadMoreModule {

    companion object {
        const val OPERATION_REPLY = 0
        const val OPERATION_DEL = 1
    }

    interface OperationListener {
        fun operation(index: Int, type: Int)
    }

    var listener: OperationListener? = null

    override fun convert(holder: BaseViewHolder, item: ReplyItem) {
        // Unlike the other adapters, a blank name, not just an empty one, falls through to the
        // account, which is shown from index 7 on.
        val name = if (item.nickName.isNotBlank()) {
            item.nickName
        } else if (item.account.isNotBlank()) {
            "用户${item.account.substring(7)}"
        } else {
            "用户****"
        }
        holder.setText(R.id.tvName, name)
        holder.setText(R.id.tvDate, item.insertTime)

        if (item.avatarPath.isNotBlank()) {
            Glide.with(context).load(Constant.BASE_URL + item.avatarPath)
                .into(holder.getView<ImageView>(R.id.ivHead))
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivHead))
            holder.setImageResource(R.id.ivHead, R.mipmap.icon_avatar_default)
        }

        // A toId of 0 means a plain reply; any other value is a reply to someone, rendered by
        // twoPerson.
        if (item.toId == 0) {
            holder.setText(R.id.tvContent, item.content)
        } else {
            val toPerson = if (item.toUserNickName.isNotBlank()) {
                item.toUserNickName
            } else if (item.toUserAccount.isNotBlank()) {
                "用户${item.toUserAccount.substring(7)}"
            } else {
                "用户****"
            }
            holder.setText(R.id.tvContent, twoPerson(toPerson, item.content, item.toContent))
        }

        val tvOperation = holder.getView<TextView>(R.id.tvOperation)
        // Ownership is decided by comparing the stored user's phone number with the reply's
        // account. With no stored user the comparison fails, so the row offers reply.
        if (SPUtil.getUser()?.cellPhone == item.account) {
            tvOperation.text = "删除"
            // The position is read at tap time, not at bind time, so it stays correct after rows
            // above are removed.
            tvOperation.setOnClickListener { listener?.operation(holder.getAdapterPosition(), OPERATION_DEL) }
        } else {
            tvOperation.text = "回复"
            tvOperation.setOnClickListener { listener?.operation(holder.getAdapterPosition(), OPERATION_REPLY) }
        }
    }

    private fun twoPerson(toPerson: String, content: String, toContent: String): Spanned {
        return Html.fromHtml("${Html.escapeHtml(content)} <i><font color=\"#999999\">//@${Html.escapeHtml(toPerson)}</font></i> ${Html.escapeHtml(toContent)}")
    }

    fun setOperationListener(l: OperationListener) {
        listener = l
    }
}
