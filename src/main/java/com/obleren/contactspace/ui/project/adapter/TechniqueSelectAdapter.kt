/*
 * Lists technicians to choose from, each with an avatar loaded through Glide and a display name.
 * The default avatar is used while the image loads and if loading fails.
 */
package com.obleren.contactspace.ui.project.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.user.response.Record

/**
 * 说明：技术员选择
 */
class TechniqueSelectAdapter :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_technique_select,  null),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Record) {
        Glide.with(context).load(item.avatarUrl).apply(
            RequestOptions.placeholderOf(
                R.mipmap.icon_avatar_default
            ).error(R.mipmap.icon_avatar_default)
        ).into(holder.getView<ImageView>(R.id.ivHead))
        // The name is chosen in order: realName, then nickName, then "用户" (user) followed by
        // characters 7 to 10 of cellPhone. For an 11-character number, those are its last four
        // digits, and cellPhone must have at least 11 characters when that fallback is reached.
        val userName = if (item.realName.isNotEmpty()) {
            //真实名称！=""
            item.realName
        } else {
            if (item.nickName.isNotEmpty()) {
                //昵称不等于空
                item.nickName
            } else {
                val phoneNumber: String = item.cellPhone
                val lastFourDigits: String = phoneNumber.substring(7, 11)
                "用户$lastFourDigits"
            }
        }

        holder.setText(R.id.tvName,userName)



    }

}
