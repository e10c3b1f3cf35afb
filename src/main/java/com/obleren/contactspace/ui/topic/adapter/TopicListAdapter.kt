/*
 * Shows each TopicItem's title as a #topic# tag: the first #...# segment found in the title, or
 * the whole title wrapped in # when there is none.
 */
package com.obleren.contactspace.ui.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.topic.response.TopicItem

import java.util.regex.Pattern

class TopicListAdapter(mData: MutableList<TopicItem>) : BaseQuickAdapter<TopicItem, BaseViewHolder>(
    R.layout.item_topic_name,
    mData
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TopicItem) {
        // A lazy match of one or more characters other than @ or #, so "a #x# b #y#" gives "#x#"
        // and "##" never matches.
        val pattern = Pattern.compile("#[^@#]+?#")
        val matcher = pattern.matcher(item.title)
        if (matcher.find()) {
            holder.setText(R.id.tvTopicName, matcher.group(0) ?: "")
        } else {
            holder.setText(R.id.tvTopicName, "#" + item.title + "#")
        }
    }
}
