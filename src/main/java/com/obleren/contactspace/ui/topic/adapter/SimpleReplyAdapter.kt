/*
 * Binds each ReplyItem to one TextView as styled HTML: a reply with toId 0 shows "name：content",
 * any other shows "name 回复 target：content". Display names fall back from the nickname to a
 * shortened account, then to a fixed placeholder. Tapping the text passes the current adapter
 * position to the registered OnItemOperationListener: onDelete for the logged-in user's own
 * replies and onReply for everyone else's.
 */
package com.obleren.contactspace.ui.topic.adapter

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.comment.response.ReplyItem
import com.obleren.contactspace.util.SPUtil

class SimpleReplyAdapter(data: MutableList<ReplyItem>) :
    BaseQuickAdapter<ReplyItem, BaseViewHolder>(
        R.layout.item_simple_reply_list,
        data
    ) {

    private var listener: OnItemOperationListener? = null

    override fun convert(holder: BaseViewHolder, item: ReplyItem) {
        // The account fallback drops the first seven characters, so an 11-character account shows
        // as 用户 followed by its last four characters.
        if (item.toId == 0) {
            //一人对话 (点击查看回复、删除(只有自己能删自己的))
            val fromPerson =
                if (item.nickName.isNotBlank()) item.nickName else if (item.account.isNotBlank()) "用户" + item.account.substring(
                    7
                ) else "用户****"
            holder.setText(
                R.id.tvContent,
                onePerson(fromPerson, item.content)
            )
        } else {
            val fromPerson =
                if (item.nickName.isNotBlank()) item.nickName else if (item.account.isNotBlank()) "用户" + item.account.substring(
                    7
                ) else "用户****"
            // The target name uses the same order (nickname, then account, then placeholder), read
            // from the toUser fields.
            val toPerson =
                if (item.toUserNickName.isNotBlank()) item.toUserNickName else if (item.toUserAccount.isNotBlank()) "用户" + item.toUserAccount.substring(
                    7
                ) else "用户****"
            holder.setText(
                R.id.tvContent,
                twoPerson(fromPerson, toPerson, item.content)
            )
        }
        holder.getView<TextView>(R.id.tvContent)
            .setOnClickListener {
                // Ownership compares the reply's account with the stored user's cellPhone; with no
                // stored user the comparison is false and the tap goes to onReply.
                if (item.account == SPUtil.getUser()?.cellPhone) {
                    // adapterPosition is read when the tap happens, not at bind time, so the index
                    // is still right after rows above it are added or removed.
                    listener?.onDelete(holder.adapterPosition)
                }else{
                    listener?.onReply(holder.adapterPosition)
                }
            }
    }

    private fun onePerson(fromPerson: String, content: String): Spanned {
        // htmlEncode stops characters such as < or & in the name or content from being parsed as
        // markup.
        return Html.fromHtml("<b>${TextUtils.htmlEncode(fromPerson)}</b>：${TextUtils.htmlEncode(content)}")
    }

    private fun twoPerson(fromPerson: String, toPerson: String, content: String): Spanned {
        // Names are bold and "回复" is grey; names and content are escaped before going into the markup.
        return Html.fromHtml("<b>${TextUtils.htmlEncode(fromPerson)}</b> <font color=\"#999999\">回复</font> <b>${TextUtils.htmlEncode(toPerson)}</b>：${TextUtils.htmlEncode(content)}")
    }

    fun setOnItemOperationListener(l: OnItemOperationListener) {
        listener = l
    }

    interface OnItemOperationListener {
        fun onDelete(index: Int)

        fun onReply(index: Int)
    }
}
