/*
 * Shows manager search results with the matched keyword colored in both the title and the content.
 * For each field, convert checks whether the keyword occurs and, if it does, passes the text to
 * getStringBuilder, which spans the match. LoadMoreModule lets a load-more footer be attached to
 * the list.
 */
package com.obleren.contactspace.ui.manager.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.ManagerSearch
import com.obleren.contactspace.view.SpanClickableSpan

class ManagerSearchAdapter(data: MutableList<ManagerSearch>) :
    BaseQuickAdapter<ManagerSearch, BaseViewHolder>(R.layout.item_manager_search_layout, data),
    LoadMoreModule {
    /**
     * Expects directory to occur in content; convert checks this with contains first. Only the
     * first match is spanned. For example, content "old river bank" with directory "river" gives
     * indexOf 4, so the span covers 4 until 9. The click callback is empty, so the span only adds
     * the cFC152B color.
     */
    private fun getStringBuilder(content: String, directory: String): SpannableStringBuilder {
        // 设置满足条件的字符点击变色
        val text: CharSequence = content
        val spannableStringBuilder = SpannableStringBuilder(text)
        // 点击监听。并改变颜色。
        val clickableSpan = SpanClickableSpan(
            ContextCompat.getColor(context, R.color.cFC152B)
        ) { view, underline -> } // 定义一个clickableSpan对象：
        // 加入点击字体变色
        spannableStringBuilder.setSpan(
            clickableSpan, text.indexOf(directory), text.indexOf(directory) + directory.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    override fun convert(holder: BaseViewHolder, item: ManagerSearch) {
        if (item.title.contains(item.searchContent)) {
            holder.setText(R.id.item_manager_title, getStringBuilder(item.title, item.searchContent))
        } else {
            holder.setText(R.id.item_manager_title, item.title)
        }
        // Empty content hides the view, but its text is still set below.
        holder.setGone(R.id.item_manager_content, item.content.isEmpty())
        if (item.content.contains(item.searchContent)) {
            holder.setText(
                R.id.item_manager_content,
                getStringBuilder(item.content, item.searchContent)
            )
        } else {
            holder.setText(R.id.item_manager_content, item.content)
        }
    }

}
