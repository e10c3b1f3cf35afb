/*
 * Binds each Record to a row of the customer list: the avatar is loaded with Glide and tvUserName
 * gets a display name. With LoadMoreModule mixed in, the list can use the adapter library's
 * load-more paging.
 */
package com.obleren.contactspace.ui.project.chat.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.user.response.Record

class CustomerListAdapter : BaseQuickAdapter<Record,BaseViewHolder>(R.layout.item_my_customer_layout),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Record) {
        val options =  RequestOptions()
            .placeholder(R.mipmap.icon_avatar_default)
            .error(R.mipmap.icon_avatar_default)
        // The default avatar is both the placeholder and the error image, so an empty or failing
        // URL still shows it.
        Glide.with(context).load(item.avatarUrl).apply(options).into(holder.getView<ImageView>(R.id.ivAvatar))

        //名字-》昵称-》手机号
        var userName :String
        // isNotEmpty lets a name of only spaces through, so it is shown rather than falling back.
        userName = if (item.realName.isNotEmpty()){
            item.realName
        }else if (item.nickName.isNotEmpty()){
            item.nickName
        }else{
            // Indices 7 to 10 are the last four digits of an 11-digit number; shorter
            // values yield whatever characters fall in that range.
            val phone = item.cellPhone.drop(7).take(4)
            "手机用户$phone"
        }
        holder.setText(R.id.tvUserName,userName)
    }
}
