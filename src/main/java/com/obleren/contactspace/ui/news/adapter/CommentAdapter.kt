/*
 * Binds article comments into rows, each with its own nested reply list, and sends taps and long
 * presses to two optional callbacks. A long press goes to the lambda set through
 * setOperationListener. Taps on the content, on the row and on the nested replies go to
 * operationListener, which has to be assigned before rows are bound, because convert attaches
 * those taps only while it is non-null. Reply events carry the comment's adapter position at tap
 * time together with the reply's index inside that comment.
 */
package com.obleren.contactspace.ui.news.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.ui.topic.adapter.SimpleReplyAdapter
import com.obleren.contactspace.util.SPUtil

/**
 * Comments of an article, each with the first replies under it. A long press on a row reports
 * it to the operation listener.
 */
class CommentAdapter(data: MutableList<CommentItem>) :
    BaseQuickAdapter<CommentItem, BaseViewHolder>(R.layout.item_article_comment, data), LoadMoreModule {

    /**
     * Long-press callback. It stays null until setOperationListener is called; until then long
     * presses do nothing, but they are still consumed.
     */
    private var onOperation: ((CommentAdapter, View, CommentItem, Int) -> Unit)? = null

    /** Discussion comments (CommentListFragment): type 0 reply, 1 delete, 2 open the replies. */
    var operationListener: OperationListener? = null

    interface OperationListener {
        fun operation(index: Int, type: Int)
        fun replyReply(commentIndex: Int, replyIndex: Int)
        fun replyDelete(commentIndex: Int, replyIndex: Int)
    }

    init {
        setOnItemLongClickListener { _, view, position ->
            onOperation?.invoke(this, view, getItem(position), position)
            // Returning true consumes the long press, so the row's plain click does not also fire.
            true
        }
    }

    fun setOperationListener(l: (CommentAdapter, View, CommentItem, Int) -> Unit) {
        onOperation = l
    }

    override fun convert(holder: BaseViewHolder, item: CommentItem) {
        // An empty nickname falls back to a label plus the account's last four characters, e.g.
        // account 12345678 shows 手机用户5678; an account shorter than four characters is used whole.
        holder.setText(R.id.tvUsername, item.nickName.ifEmpty { "手机用户" + item.account.takeLast(4) })
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvDate, item.insertTime)
        if (item.avatarPath.isNotBlank()) {
            Glide.with(context).load(Constant.BASE_URL + item.avatarPath).into(holder.getView<ImageView>(R.id.ivCommentHead))
        } else {
            val ivHead = holder.getView<ImageView>(R.id.ivCommentHead)
            // Clearing the pending Glide load and the drawable stops a recycled row from showing
            // the avatar of the comment it was bound to before.
            Glide.with(context).clear(ivHead)
            ivHead.setImageDrawable(null)
        }
        val replyRv = holder.getView<RecyclerView>(R.id.replyRecycleView)
        // A new layout manager and reply adapter are made on every bind, and a missing replyPage
        // gives an empty list rather than null.
        replyRv.layoutManager = LinearLayoutManager(context)
        val replyAdapter = SimpleReplyAdapter(item.replyPage?.records ?: mutableListOf())
        replyRv.adapter = replyAdapter
        operationListener?.let { l ->
            // Own comment: tap deletes; others: tap replies. The row opens all replies.
            val own = item.account == SPUtil.getUser()?.cellPhone
            // adapterPosition is read when the view is tapped, not when it is bound, so the index
            // follows the row after items above it are inserted or removed.
            holder.getView<View>(R.id.tvContent).setOnClickListener { l.operation(holder.adapterPosition, if (own) 1 else 0) }
            holder.itemView.setOnClickListener { l.operation(holder.adapterPosition, 2) }
            replyAdapter.setOnItemOperationListener(object : SimpleReplyAdapter.OnItemOperationListener {
                override fun onDelete(index: Int) = l.replyDelete(holder.adapterPosition, index)
                override fun onReply(index: Int) = l.replyReply(holder.adapterPosition, index)
            })
        }
    }
}
