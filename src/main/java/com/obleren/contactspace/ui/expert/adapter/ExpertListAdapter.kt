/*
 * Binds expert list rows and, through LoadMoreModule, supports load-more paging of the same list.
 * Each bind loads the portrait with a default avatar placeholder, then sets name, region, a joined
 * rank line and a label. Each row's consult button routes to the consult list or to login
 * depending on login state at click time.
 */
package com.obleren.contactspace.ui.expert.adapter

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.expert.response.ExpertListRecords
import com.obleren.contactspace.ui.consult.ConsultListActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.util.SPUtil

class ExpertListAdapter(data: MutableList<ExpertListRecords>) :
    BaseQuickAdapter<ExpertListRecords, BaseViewHolder>(R.layout.item_expert_list,data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ExpertListRecords) {
        // The listener is set again on every bind because rows are recycled. It ignores item, so
        // every row opens the same screen.
        holder.getView<Button>(R.id.btn_consult).setOnClickListener {
            if (SPUtil.isLogin()){
                context.startActivity(
                    Intent(context, ConsultListActivity::class.java)
                )
            }else{
                context.startActivity(
                    Intent(context, LoginActivity::class.java)
                )
            }
        }
        // The placeholder shows while loading, so a recycled row does not briefly show the
        // previous expert's face.
        Glide.with(context)
            .load(item.imgUrl)
            .placeholder(R.mipmap.icon_avatar_default)
            .into(holder.getView<ImageView>(R.id.iv_expert_portrait))
        holder
            .setText(R.id.tv_expert_name, item.expertName)
            .setText(R.id.tv_expert_region, item.regionLabel)
            .setText(R.id.tv_expert_rank, item.school+" | "+item.proTitle)
            .setText(R.id.tv_expert_label1, item.label)
    }

}
