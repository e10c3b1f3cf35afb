/*
 * Binds one row per comment item: commenter avatar and name, date, comment text, a label chosen
 * from item.type, and a preview of the commented article or discussion. The reply button is
 * registered as a child click target so the hosting activity's child-click listener receives it;
 * load-more comes from LoadMoreModule.
 */
package com.obleren.contactspace.ui.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.user.response.MyCommentItem

/**
 * 我的评论：别人对我的讨论、文章的评论和回复；btnReply 回复
 */
class MyCommentAdapter(data: MutableList<MyCommentItem>) :
    BaseQuickAdapter<MyCommentItem, BaseViewHolder>(R.layout.item_my_comment_list, data), LoadMoreModule {

    init {
        // Without this registration, taps on btnReply would not reach setOnItemChildClickListener.
        addChildClickViewIds(R.id.btnReply)
    }

    override fun convert(holder: BaseViewHolder, item: MyCommentItem) {
        val option = RequestOptions()
            .placeholder(R.mipmap.icon_avatar_default)
            .error(R.mipmap.icon_avatar_default)
        Glide.with(context).load(Constant.BASE_URL + item.uriPath).apply(option)
            .into(holder.getView(R.id.ivHead))
        holder.setText(R.id.tvCommentUserName, if (item.nickName.isNotEmpty()) item.nickName else item.realName)
        holder.setText(R.id.tvDate, item.insertTime)
        holder.setText(R.id.tvCommentContent, item.comment.content)
        // 1 comment on my discussion, 4 reply in my discussion, 5 comment on my article
        holder.setText(R.id.tvType, when (item.type) {
            // Only 1 and 4 get their own labels; every other type, not just 5, falls to the
            // article label.
            1 -> "评论了你的动态"
            4 -> "回复了你"
            else -> "评论了你的文章"
        })
        val article = item.article
        val topic = item.topic
        // The article preview is used when both are present; the discussion is used only when
        // article is null.
        if (article != null) {
            holder.setText(R.id.tvArticle, article.title)
            Glide.with(context).load(Constant.BASE_URL + article.imgPath).into(holder.getView(R.id.ivArticle))
        } else if (topic != null) {
            holder.setText(R.id.tvArticle, topic.content)
            if (topic.fileType == "image" && topic.filePathList.isNotEmpty()) {
                Glide.with(context).load(Constant.BASE_URL + topic.filePathList[0].filePath)
                    .into(holder.getView(R.id.ivArticle))
            } else {
                // Rows are recycled, so the image is cleared when there is nothing to show;
                // otherwise the previous row's picture would stay.
                Glide.with(context).clear(holder.getView<ImageView>(R.id.ivArticle))
            }
        } else {
            holder.setText(R.id.tvArticle, "")
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivArticle))
        }
    }
}
