/*
 * Binds each topic to a list row that shows a tag, the introduction and a discussion count;
 * LoadMoreModule adds paging support.
 */
package com.obleren.contactspace.home.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.topic.response.TopicItem
import java.util.regex.Pattern

class TopicListAdapter(
    mData: MutableList<TopicItem>
) : BaseQuickAdapter<TopicItem, BaseViewHolder>(R.layout.item_explore_list, mData),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TopicItem) {
        // Matches the shortest #…# run with no @ or # inside. "Hi #cats# #dogs#" shows "#cats#",
        // while "plain" falls back to "#plain#".
        val p = Pattern.compile("#[^@#]+?#")
        val m = p.matcher(item.title)
        if (m.find()) {
            holder.setText(R.id.tvTopic, m.group(0) ?: "")
        } else {
            holder.setText(R.id.tvTopic, "#" + item.title + "#")
        }
        holder.setText(R.id.tvContent, item.introduction)
        holder.setText(R.id.tvNumber, "${item.partNum}条讨论")
    }
}
