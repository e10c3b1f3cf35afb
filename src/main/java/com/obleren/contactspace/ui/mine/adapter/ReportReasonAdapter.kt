/*
 * Shows each ReportType's report label as one reason chip, styled as selected or unselected from
 * its isSelect flag. The adapter only reads the flag, so code that changes the selection must
 * update isSelect and refresh the affected items.
 */
package com.obleren.contactspace.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.wisdom.entity.ReportType

class ReportReasonAdapter : BaseQuickAdapter<ReportType, BaseViewHolder>(R.layout.item_report_person_layout) {
    override fun convert(holder: BaseViewHolder, item: ReportType) {
        holder.setText(R.id.tvReason, item.report.label)

        // Both branches set background and text colour, so recycled rows always match the current
        // flag.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.tvReason, R.drawable.item_bottom_list_bg_select)
            holder.setTextColorRes(R.id.tvReason, R.color.lightGreen)
        } else {
            holder.setBackgroundResource(R.id.tvReason, R.drawable.item_bottom_list_bg)
            holder.setTextColorRes(R.id.tvReason, R.color.gray_05)
        }
    }
}
