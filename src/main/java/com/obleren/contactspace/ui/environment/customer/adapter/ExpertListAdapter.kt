/*
 * Binds each ExpertItem to one item_professor_list row, putting name and introduce into the two
 * text views and loading the avatar into the header image, while LoadMoreModule lets the base
 * adapter handle load-more paging.
 */
package com.obleren.contactspace.ui.environment.customer.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.environment.response.ExpertItem

/**
 *Desc 专家列表
 **/
class ExpertListAdapter(data: MutableList<ExpertItem>) :
    BaseQuickAdapter<ExpertItem, BaseViewHolder>(R.layout.item_professor_list, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: ExpertItem) {
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvDesc, item.introduce)
        val imageView = helper.getView<ImageView>(R.id.ivProfessorHeader)
        // The avatar URL is plain concatenation of Constant.BASE_URL and avatarPath, so avatarPath
        // must already be a path relative to that base.
        Glide.with(context).load(Constant.BASE_URL + item.avatarPath).into(imageView)
    }
}
