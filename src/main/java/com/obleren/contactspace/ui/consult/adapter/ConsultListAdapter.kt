/*
 * Binds each Question to one text view, with the question on the first line and its answer on the
 * next.
 */
package com.obleren.contactspace.ui.consult.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.user.response.Question

/**
 * 问答列表：the question, and under it its answer.
 */
class ConsultListAdapter(data: MutableList<Question>) :
    BaseQuickAdapter<Question, BaseViewHolder>(R.layout.item_question, data) {

    override fun convert(holder: BaseViewHolder, item: Question) {
        // A question "How to log in?" with answer "Use your phone" shows as those two lines.
        holder.setText(R.id.tvQuestion, "${item.question}\n${item.answer}")
    }
}
