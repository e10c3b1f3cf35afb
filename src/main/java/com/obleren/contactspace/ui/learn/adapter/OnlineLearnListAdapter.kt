/*
 * Binds each OnlineLearnItem to a grid cell from item_online_learn_layout: it loads a cover
 * picture with Glide, shows or hides a free marker, and fills in the play count and title.
 * Implementing LoadMoreModule gives the adapter the loadMoreModule that the list fragment drives
 * for paging.
 */
package com.obleren.contactspace.ui.learn.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.learn.response.OnlineLearnItem
import com.obleren.contactspace.util.StringUtils

class OnlineLearnListAdapter : BaseQuickAdapter<OnlineLearnItem, BaseViewHolder>(
    R.layout.item_online_learn_layout,null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OnlineLearnItem) {
        // Both branches load into the same ImageView with the same default icon as placeholder and
        // error image, so a recycled cell gets a new request rather than keeping the previous
        // item's picture.
        if (item.imgUrl.isNotEmpty()){
            Glide.with(context)
                .load(item.imgUrl)
                .placeholder(R.mipmap.icon_online_learn_default)
                .error(R.mipmap.icon_online_learn_default)
                .into(holder.getView(R.id.item_online_learn_img))
        }else{
            // No cover image: fall back to a frame of the video
            var videoFrame = StringUtils.getVideoFrame(item.videoUrl)
            Glide.with(context)
                .load(videoFrame)
                .placeholder(R.mipmap.icon_online_learn_default)
                .error(R.mipmap.icon_online_learn_default)
                .into(holder.getView(R.id.item_online_learn_img))
        }
        // setGone with true hides the view, so the free marker is hidden only when freeStatus is
        // exactly the string "0"; any other value, including an empty one, shows it.
        holder.setGone(R.id.item_online_learn_free, item.freeStatus == "0")
        // The count is turned into text and the fixed suffix is appended, so 12 becomes "12人已学".
        holder.setText(R.id.item_online_learn_number, item.playCount.toString() + "人已学")
        holder.setText(R.id.item_online_learn_title, item.title)
    }
}
