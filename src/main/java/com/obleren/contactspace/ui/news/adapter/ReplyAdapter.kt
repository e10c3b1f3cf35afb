/*
 * Binds ReplayItem rows into item_reply_list, showing author, date, avatar and content. The
 * tvOperation label becomes a delete action when the logged-in user wrote the reply and a reply
 * action otherwise. Each tap is passed to the registered OperationListener with the row position
 * and one of the two operation constants; until a listener is set, taps do nothing.
 */
package com.obleren.contactspace.ui.news.adapter

import android.text.Html
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.comment.response.ReplayItem
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.ifEmpty

class ReplyAdapter(data: MutableList<ReplayItem>) :
    BaseQuickAdapter<ReplayItem, BaseViewHolder>(R.layout.item_reply_list, data) {
    companion object {
        const val OPERATION_REPLY = 0
        const val OPERATION_DEL = 1
    }

    var listener: OperationListener? = null

    override fun convert(helper: BaseViewHolder, item: ReplayItem) {
        helper.setText(
            R.id.tvUsername,
            item.nickName.ifEmpty("手机用户" + item.account!!.substring(7)))
        helper.setText(R.id.tvDate, item.insertTime)
        if (item.avatarPath.isNotBlank()) {
            Glide.with(context).load(Constant.BASE_URL + item.avatarPath)
                .into(helper.getView<ImageView>(R.id.ivCommentHead))
        } else {
            Glide.with(context).clear(helper.getView<ImageView>(R.id.ivCommentHead))
        }
        // A toId of 0 shows only the plain content; any other value adds the target's name and
        // text through twoPerson, which needs toUserAccount to be non-null and at least 7
        // characters long.
        if (item.toId == 0) {
            helper.setText(R.id.tvContent, item.content)
        } else {
            helper.setText(
                R.id.tvContent, twoPerson(
                    item.toUserNickName.ifEmpty("手机用户" + item.toUserAccount!!.substring(7)),
                    item.content,
                    item.toContent
                )
            )
        }

        val operation = helper.getView<TextView>(R.id.tvOperation)

        // When no user is stored, this comparison is false and the row offers a reply.
        if (SPUtil.getUser()?.cellPhone == item.account) {
            operation.text = "删除"
            operation.setOnClickListener {
                // adapterPosition is read when the tap happens, so it follows later moves of the
                // row. The listener is set again on every bind because views are recycled.
                listener?.operation(
                    helper.adapterPosition,
                    OPERATION_DEL
                )
            }

        } else {
            operation.text = "回复"
            operation.setOnClickListener {
                listener?.operation(
                    helper.adapterPosition,
                    OPERATION_REPLY
                )
            }
        }


    }

    fun setOperationListener(l:OperationListener){
        listener = l
    }


    interface OperationListener {
        fun operation(index: Int, type: Int)
    }

    private fun twoPerson(
        toPerson: String,
        content: String?,
        toContent: String?
    ): Spanned {
        // Each part is escaped before the markup is added, so user text shows literally, and a
        // null content or toContent appears as the text null. For example, content hi, toPerson
        // Ann and toContent yo give hi //@Ann yo, with the //@Ann part in grey italics.
        return Html.fromHtml(
            "${Html.escapeHtml(content.toString())} <i><font color=\"#999999\">//@${Html.escapeHtml(toPerson)}</font></i> ${Html.escapeHtml(toContent.toString())}"
        )
    }


}
