package com.obleren.contactspace.ui.mine.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.topic.response.Record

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
        }
        holder.setText(R.id.tvName, if (item.nickName.isNotEmpty()) item.nickName else item.realName)
        holder.setText(R.id.tvContent, item.content)
        holder.setText(R.id.tvDate, item.insertTime)
        holder.setText(R.id.tvComment, "" + item.commentNum)
        holder.setText(R.id.tvGood, "" + item.praiseNum)
        holder.setGone(R.id.media_layout, true)
        if (item.praiseStatus == 1) {
            holder.setImageResource(R.id.ivGood, R.mipmap.icon_discuss_good_active)
        } else {
            holder.setImageResource(R.id.ivGood, R.mipmap.icon_discuss_good)
        }
    }
}
