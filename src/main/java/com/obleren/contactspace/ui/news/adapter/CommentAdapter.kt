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

/**
 * Comments of an article, each with the first replies under it. A long press on a row reports
 * it to the operation listener.
 */
class CommentAdapter(data: MutableList<CommentItem>) :
    BaseQuickAdapter<CommentItem, BaseViewHolder>(R.layout.item_article_comment, data), LoadMoreModule {

    private var operationListener: ((CommentAdapter, View, CommentItem, Int) -> Unit)? = null

    init {
        setOnItemLongClickListener { _, view, position ->
            operationListener?.invoke(this, view, getItem(position), position)
            true
        }
    }

    fun setOperationListener(l: (CommentAdapter, View, CommentItem, Int) -> Unit) {
        operationListener = l
    }

    override fun convert(holder: BaseViewHolder, item: CommentItem) {
        holder.setText(R.id.tvUsername, item.nickName.ifEmpty { "手机用户" + item.account.takeLast(4) })
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvDate, item.insertTime)
        if (item.avatarPath.isNotBlank()) {
            Glide.with(context).load(Constant.BASE_URL + item.avatarPath).into(holder.getView<ImageView>(R.id.ivCommentHead))
        }
        val replyRv = holder.getView<RecyclerView>(R.id.replyRecycleView)
        replyRv.layoutManager = LinearLayoutManager(context)
        replyRv.adapter = SimpleReplyAdapter(item.replyPage?.records ?: mutableListOf())
    }
}
