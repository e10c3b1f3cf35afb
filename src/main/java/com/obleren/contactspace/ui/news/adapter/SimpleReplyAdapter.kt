/*
 * Binds ReplayItem rows into item_simple_reply_list as one formatted line each: the author's name
 * in bold, then the content. When the reply answers another user, a grey reply marker and the
 * target's name in bold come before the content. A tap on the line calls onDelete for the
 * logged-in user's own replies and onReply for all others, passing the row position.
 */
package com.obleren.contactspace.ui.news.adapter

import android.text.Html
import android.text.Spanned
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.comment.response.ReplayItem
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.ifEmpty

class SimpleReplyAdapter(data: MutableList<ReplayItem>) :
    BaseQuickAdapter<ReplayItem, BaseViewHolder>(R.layout.item_simple_reply_list, data) {


    private var listener: OnItemOperationListener? = null
    override fun convert(helper: BaseViewHolder, item: ReplayItem) {
        // Each name uses an eagerly built fallback, so account must be non-null and at least 7
        // characters long, and toUserAccount must be too when toId is not 0.
        if (item.toId == 0) {
            helper.setText(
                R.id.tvContent, onePerson(
                    item.nickName.ifEmpty("手机用户" + item.account!!.substring(7)),
                    item.content
                )
            )
        } else {
            helper.setText(
                R.id.tvContent, twoPerson(
                    item.nickName.ifEmpty("手机用户" + item.account!!.substring(7)),
                    item.toUserNickName.ifEmpty("手机用户" + item.toUserAccount!!.substring(7)),
                    item.content
                )
            )
        }

        helper.getView<TextView>(R.id.tvContent).setOnClickListener {
            if (item.account == SPUtil.getUser()?.cellPhone){
                listener?.onDelete(helper.adapterPosition)
            }else{
                listener?.onReply(helper.adapterPosition)
            }
        }

    }

    private fun onePerson(from: String, content: String?): Spanned {
        // Escaping stops user text from being read as markup, and a null content shows as null.
        // For example, from Ann with content hi gives Ann in bold, then a full-width colon, then
        // hi.
        return Html.fromHtml("<b>${Html.escapeHtml(from)}</b>：${Html.escapeHtml(content.toString())}")
    }

    private fun twoPerson(fromPerson: String, toPerson: String, content: String?): Spanned {
        return Html.fromHtml("<b>${Html.escapeHtml(fromPerson)}</b> <font color=\"#999999\">回复</font> <b>${Html.escapeHtml(toPerson)}</b>：${Html.escapeHtml(content.toString())}")
    }

    interface OnItemOperationListener {
        fun onReply(index: Int)
        fun onDelete(index: Int)
    }

    fun setOnItemOperationListener(l: OnItemOperationListener) {
        listener = l
    }

}
