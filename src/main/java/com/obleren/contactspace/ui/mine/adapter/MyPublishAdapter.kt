/*
 * Binds one of the user's own discussions: author avatar and name, text, date, comment and like
 * counts, the like icon and a nested media grid. The media type is picked from fileType and the
 * number of files. Then a fresh GridLayoutManager and DiscussMediaAdapter are set on the row's
 * inner RecyclerView on each bind.
 */
package com.obleren.contactspace.ui.mine.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.topic.response.Record
import com.obleren.contactspace.entity.DiscussMedia
import com.obleren.contactspace.ui.topic.adapter.DiscussMediaAdapter

class MyPublishAdapter(data: MutableList<Record>) :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_my_publish_list, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Record) {
        if (item.avatarPath.isNotBlank()) {
            val option = RequestOptions()
                .placeholder(R.mipmap.icon_avatar_default)
                .error(R.mipmap.icon_avatar_default)
            Glide.with(context).load(Constant.BASE_URL + item.avatarPath)
                .apply(option)
                .into(holder.getView(R.id.ivHead))
        } else {
            // Clearing first stops a pending load from a recycled row from replacing the default
            // avatar.
            Glide.with(context).clear(holder.getView<android.widget.ImageView>(R.id.ivHead))
            holder.setImageResource(R.id.ivHead, R.mipmap.icon_avatar_default)
        }
        holder.setText(R.id.tvName, if (item.nickName.isNotEmpty()) item.nickName else item.realName)
        holder.setText(R.id.tvContent, item.content)
        holder.setText(R.id.tvDate, item.insertTime)
        holder.setText(R.id.tvComment, "" + item.commentNum)
        holder.setText(R.id.tvGood, "" + item.praiseNum)
        // One image, several images (2x2 for four) or a video, as in the discussion list.
        val type = when {
            // -1 means no media and hides the grid; an empty list gives -1 even when fileType is
            // set.
            item.filePathList.isEmpty() -> -1
            item.fileType == "image" && item.filePathList.size == 1 -> DiscussMediaAdapter.SINGLE_IMAGE
            item.fileType == "image" -> DiscussMediaAdapter.IMAGES
            item.fileType == "video" -> DiscussMediaAdapter.VIDEO
            else -> -1
        }
        holder.setGone(R.id.media_layout, type == -1)
        if (type != -1) {
            // Columns: four images give 2, so a 2x2 grid; two, three or five images give 3; a
            // single image or a video gives 1.
            val spanCount = if (type == DiscussMediaAdapter.IMAGES) (if (item.filePathList.size == 4) 2 else 3) else 1
            val rv = holder.getView<RecyclerView>(R.id.recyclerView)
            rv.layoutManager = GridLayoutManager(context, spanCount)
            val mediaAdapter = DiscussMediaAdapter()
            rv.adapter = mediaAdapter
            // Each file becomes a DiscussMedia carrying the same type, so the media adapter lays
            // them all out alike.
            mediaAdapter.setList(item.filePathList.map { DiscussMedia(type, it) })
        }
        // Only praiseStatus 1 shows the active icon; any other value shows the plain one.
        if (item.praiseStatus == 1) {
            holder.setImageResource(R.id.ivGood, R.mipmap.icon_discuss_good_active)
        } else {
            holder.setImageResource(R.id.ivGood, R.mipmap.icon_discuss_good)
        }
    }
}
