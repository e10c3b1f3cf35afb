/*
 * Lists the users who liked a post, each row showing an avatar and a display name. LoadMoreModule
 * lets the list page in more users.
 */
package com.obleren.contactspace.ui.topic.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.topic.response.GoodItem

class GoodAdapter(mData: MutableList<GoodItem>) :
    BaseQuickAdapter<GoodItem, BaseViewHolder>(R.layout.item_good, mData), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodItem) {

        // Avatar paths are relative to the file host. A blank one shows the default avatar.
        if (item.avatar.isNotBlank()) {
            Glide.with(context).load(Constant.BASE_URL + item.avatar)
                .into(holder.getView<ImageView>(R.id.ivHead))
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivHead))
            holder.setImageResource(R.id.ivHead, R.mipmap.icon_avatar_default)
        }

        // Uses the same fallback as the post list: the nickname first, then the phone number from
        // index 7 on (so "13812345678" becomes "用户5678"), then a masked name.
        val name = if (item.nickName.isNotEmpty()) {
            item.nickName
        } else if (item.cellPhone.isNotEmpty()) {
            "用户${item.cellPhone.substring(7)}"
        } else {
            "用户****"
        }

        holder.setText(R.id.tvName, name)
    }
}
